/*
 * On each native ad load, destroys the share screen's previous ad and keeps the new one on the
 * activity. It then fills a small unified ad view through Utils.populateNativeAdView and places it
 * in fl_adplaceholder, replacing whatever was there.
 */
package app.ui.listeners;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.dranovio.videostatusmaker.particlevideo.Activity.Activity_ShareVideo;
import com.mypicstatus.mbit.videostatus.dranovio.particle.videomaker.R;

import app.util.Utils;

public class ShareVideoNativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    private final Activity_ShareVideo activity;

    public ShareVideoNativeAdLoadedListener(Activity_ShareVideo activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // Only the latest ad is held; the earlier one is destroyed before its reference is
        // overwritten.
        if (activity.nativeAd != null) {
            activity.nativeAd.destroy();
        }
        activity.nativeAd = unifiedNativeAd;
        FrameLayout frameLayout = activity.findViewById(R.id.fl_adplaceholder);
        UnifiedNativeAdView adView =
                (UnifiedNativeAdView) activity.getLayoutInflater()
                        .inflate(R.layout.ad_unified_small, null);
        Utils.populateNativeAdView(unifiedNativeAd, adView);
        // Clearing first keeps at most one ad view in the frame across repeated loads.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
