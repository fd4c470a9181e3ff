/*
 * An AdListener for the editor's banner with an empty load-failure override, so a failed banner
 * leaves the layout as it is.
 */
package app.video.status.maker.listeners;

import com.dranovio.videostatusmaker.particlevideo.Activity.Activity_VideoEditor;
import com.google.android.gms.ads.AdListener;

/**
 * Load failures of the editor's banner end here; the activity argument is not kept.
 */
public class BannerAdListener extends AdListener {

    public BannerAdListener(Activity_VideoEditor editor) {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

    }
}
