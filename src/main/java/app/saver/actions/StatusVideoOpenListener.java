/*
 * Dismiss callback that opens FullVideoActivity with the video's absolute path under statusvideo
 * and isfromsavevideo set to false. It reads the item at the bound position only when it runs, so
 * that index must still hold a MediaItem.
 */
package app.saver.actions;

import android.content.Intent;

import app.ads.DismissCallback;

import com.dranovio.videostatusmaker.particlevideo.Whatsappsaver.FullVideoActivity;

public class StatusVideoOpenListener implements DismissCallback {

    public final StatusVideoClickListener clickListener;

    public StatusVideoOpenListener(StatusVideoClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDismissed() {
        Intent intent = new Intent(clickListener.adapter.activity, FullVideoActivity.class);
        intent.putExtra("statusvideo", clickListener.adapter.items.get(clickListener.position).file.getAbsolutePath());
        intent.putExtra("isfromsavevideo", false);
        clickListener.adapter.activity.startActivity(intent);
    }
}
