/*
 * Shows a Facebook native banner ad in the main activity once it loads: the loading label is
 * hidden and the rendered view is added to the placeholder frame. The error, click, impression and
 * media callbacks do nothing, so after a failure the loading label stays shown.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAdView;
import com.dranovio.videostatusmaker.particlevideo.Activity.Activity_Main;
import com.mypicstatus.mbit.videostatus.dranovio.particle.videomaker.R;

public class MainBannerAdListener implements NativeAdListener {
    private final Activity_Main activity;

    public MainBannerAdListener(Activity_Main activity) {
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
        // Renders the activity's own nativeBannerAd field, not the ad argument, at the library's
        // 100-height banner type.
        View adView = NativeBannerAdView.render(activity, activity.nativeBannerAd, NativeBannerAdView.Type.HEIGHT_100);
        FrameLayout adContainer = activity.findViewById(R.id.fl_adplaceholder);
        adContainer.addView(adView);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
