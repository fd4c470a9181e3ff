/*
 * Reacts to the dismissal of a full-screen interstitial ad from the ad library. It first reloads
 * the shared ad held in Utils.interstitialAd, so the next ad can load in the background. It then
 * hands control to the optional DismissCallback. All other ad events, including errors, are
 * ignored.
 */
package app.ads;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import app.util.Utils;

public final class InterstitialDismissListener implements InterstitialAdListener {
    public final Context context;
    public final DismissCallback dismissCallback;

    public InterstitialDismissListener(final Context context
            , final DismissCallback dismissCallback) {
        this.context = context;
        this.dismissCallback = dismissCallback;
    }

    @Override
    public void onInterstitialDisplayed(final Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(final Ad ad) {
        // The reload is skipped when Utils.interstitialAd is null or already holds a loaded ad.
        if (Utils.interstitialAd != null && !Utils.interstitialAd.isAdLoaded()) {
            Utils.interstitialAd.loadAd();
        }

        // The callback may be null, and then a dismissal only triggers the reload.
        if (dismissCallback != null) {
            dismissCallback.onDismissed();
        }
    }

    @Override
    public void onError(final Ad ad, final AdError adError) {

    }

    @Override
    public void onAdLoaded(final Ad ad) {

    }

    @Override
    public void onAdClicked(final Ad ad) {

    }

    @Override
    public void onLoggingImpression(final Ad ad) {

    }
}
