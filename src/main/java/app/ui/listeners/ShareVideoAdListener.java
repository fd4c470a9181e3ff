/*
 * Ad listener for the share-video screen; it holds the activity and ignores load failures, leaving
 * the other ad events to the base class.
 */
package app.ui.listeners;

import com.google.android.gms.ads.AdListener;
import com.dranovio.videostatusmaker.particlevideo.Activity.Activity_ShareVideo;

public class ShareVideoAdListener extends AdListener {
    private final Activity_ShareVideo activity;

    public ShareVideoAdListener(Activity_ShareVideo activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

    }
}
