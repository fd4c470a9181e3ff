/*
 * Dismiss callback that opens FullimageActivity with the image's absolute path under statusimage
 * and isfromsaveimage set to false. It reads the item at the bound position only when it runs, so
 * that index must still hold a MediaItem.
 */
package app.saver.actions;

import android.content.Intent;

import app.ads.DismissCallback;

import com.dranovio.videostatusmaker.particlevideo.Whatsappsaver.FullimageActivity;

public class StatusImageOpenListener implements DismissCallback {

    public final StatusImageClickListener clickListener;

    public StatusImageOpenListener(StatusImageClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDismissed() {
        Intent intent = new Intent(clickListener.adapter.activity, FullimageActivity.class);
        intent.putExtra("statusimage", clickListener.adapter.items.get(clickListener.position).file.getAbsolutePath());
        intent.putExtra("isfromsaveimage", false);
        clickListener.adapter.activity.startActivity(intent);
    }
}
