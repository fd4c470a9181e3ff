/*
 * On a tap, asks Utils to show an interstitial ad for status clicks. Only when the DismissCallback
 * fires does it open Activity_ShareVideo with the media path at the stored position.
 */
package app.gallery.adapter;

import android.content.Intent;
import android.view.View;

import com.dranovio.videostatusmaker.particlevideo.Activity.Activity_ShareVideo;

import app.ads.ClickAttribute;
import app.ads.DismissCallback;
import app.util.Utils;

public class ShareClickListener implements View.OnClickListener {
    public final int position;
    public final MediaAdapter adapter;

    public ShareClickListener(MediaAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The share screen opens only from onDismissed, so it depends on Utils calling the
        // callback.
        Utils.showInterstitial(adapter.context, ClickAttribute.ATTR_ON_STATUS_CLICKS, new DismissCallback() {
            @Override
            public void onDismissed() {
                Intent intent = new Intent(adapter.context, Activity_ShareVideo.class);
                // The path is read when the ad is dismissed, not when the listener was made, under
                // the extra key "videourl".
                intent.putExtra("videourl", adapter.paths.get(position));
                adapter.context.startActivity(intent);
            }
        });
    }
}
