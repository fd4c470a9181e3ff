/*
 * Dismiss callback that opens FullVideoActivity with the video's absolute path under statusvideo
 * and isfromsavevideo set to true. It reads the item at the bound position only when it runs, so
 * that index must still hold a MediaItem.
 */
package app.saver.actions;

import android.content.Intent;

import app.ads.DismissCallback;

import com.dranovio.videostatusmaker.particlevideo.Whatsappsaver.FullVideoActivity;

public class SavedVideoOpenListener implements DismissCallback {

    public final SavedVideoClickListener clickListener;

    public SavedVideoOpenListener(SavedVideoClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDismissed() {
        Intent intent = new Intent(clickListener.adapter.activity, FullVideoActivity.class);
        intent.putExtra("statusvideo", clickListener.adapter.items.get(clickListener.position).file.getAbsolutePath());
        intent.putExtra("isfromsavevideo", true);
        clickListener.adapter.activity.startActivity(intent);
    }
}
