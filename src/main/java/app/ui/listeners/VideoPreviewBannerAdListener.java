/*
 * When the native banner loads, hides the preview's loading text and renders the activity's
 * nativeBannerAd as a 100-height NativeBannerAdView into fl_adplaceholder.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAdView;
import com.dranovio.videostatusmaker.particlevideo.Activity.Activity_VideoPreview;
import com.mypicstatus.mbit.videostatus.dranovio.particle.videomaker.R;

/**
 * Puts the loaded native banner into the preview screen's ad slot. Every other callback is
 * ignored.
 */
public class VideoPreviewBannerAdListener implements NativeAdListener {
    private final Activity_VideoPreview activity;

    public VideoPreviewBannerAdListener(Activity_VideoPreview activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError error) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        activity.findViewById(R.id.tvLoadingAds).setVisibility(View.GONE);
        // Renders from the activity's field, not the callback's ad argument, so nativeBannerAd
        // must already be set when the load completes.
        View adView = NativeBannerAdView.render(activity, activity.nativeBannerAd, NativeBannerAdView.Type.HEIGHT_100);
        FrameLayout adContainer = activity.findViewById(R.id.fl_adplaceholder);
        // The view is appended to whatever the container already holds.
        adContainer.addView(adView);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
