/*
 * Fills the ad slot of FullVideoActivity once a native banner ad arrives. It hides the loading
 * label, renders activity.adBanner at the fixed HEIGHT_100 size and adds the resulting view to the
 * fl_adplaceholder frame. Every other ad event is ignored. On an error the loading label stays
 * visible and the frame stays empty. Each load adds one more child view to the frame.
 */
package app.saver.actions;

import android.view.View;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAdView;
import com.dranovio.videostatusmaker.particlevideo.Whatsappsaver.FullVideoActivity;
import com.mypicstatus.mbit.videostatus.dranovio.particle.videomaker.R;

public class FullVideoAdListener implements NativeAdListener {

    public final FullVideoActivity activity;

    public FullVideoAdListener(FullVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        activity.findViewById(R.id.tvLoadingAds).setVisibility(View.GONE);
        View adView = NativeBannerAdView.render(activity, activity.adBanner, NativeBannerAdView.Type.HEIGHT_100);
        ((FrameLayout) activity.findViewById(R.id.fl_adplaceholder)).addView(adView);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
