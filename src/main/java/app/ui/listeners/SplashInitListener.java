/*
 * An ad listener for the splash interstitial that only overrides onAdClosed. Every other event
 * keeps AdListener's empty defaults.
 */
package app.ui.listeners;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.dranovio.videostatusmaker.particlevideo.Activity.Activity_Home;
import com.dranovio.videostatusmaker.particlevideo.Activity.Activity_Splash;

/**
 * When the splash interstitial closes, opens the home screen and finishes the splash. A failed
 * load is left to the splash's own 5 s fallback.
 */
public class SplashInitListener extends AdListener {
    private final Activity_Splash activity;

    public SplashInitListener(Activity_Splash activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.startActivity(new Intent(activity, Activity_Home.class));
        // Finishing the splash takes it off the back stack, so Back from home does not return to
        // it.
        activity.finish();
    }
}
