/*
 * An interstitial listener for the home screen whose one action is to start Activity_Main on
 * dismissal. If the ad errors or is never shown, nothing in this class navigates, so that path is
 * up to the caller.
 */
package app.ui.listeners;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.dranovio.videostatusmaker.particlevideo.Activity.Activity_Home;
import com.dranovio.videostatusmaker.particlevideo.Activity.Activity_Main;

/**
 * The home Start button shows the interstitial when loaded; closing it opens the video list.
 * Every other callback is ignored.
 */
public class InterstitialAdListener implements com.facebook.ads.InterstitialAdListener {
    private final Activity_Home activity;

    public InterstitialAdListener(Activity_Home activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // The home activity is not finished, so Back from the video list returns to it.
        activity.startActivity(new Intent(activity, Activity_Main.class));
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
