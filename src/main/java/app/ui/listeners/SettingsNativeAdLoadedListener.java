/*
 * Shows a newly loaded Google unified native ad in the settings screen's placeholder frame, using
 * the small unified ad layout filled by the shared utility.
 */
package app.ui.listeners;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.dranovio.videostatusmaker.particlevideo.Activity.Activity_Settings;
import com.mypicstatus.mbit.videostatus.dranovio.particle.videomaker.R;

import app.util.Utils;

public class SettingsNativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    private final Activity_Settings activity;

    public SettingsNativeAdLoadedListener(Activity_Settings activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // The activity keeps one native ad at a time: the earlier one is destroyed before the
        // field is replaced, so each reload releases the previous ad.
        if (activity.nativeAd != null) {
            activity.nativeAd.destroy();
        }
        activity.nativeAd = unifiedNativeAd;
        FrameLayout frameLayout = activity.findViewById(R.id.fl_adplaceholder);
        UnifiedNativeAdView adView =
                (UnifiedNativeAdView) activity.getLayoutInflater()
                        .inflate(R.layout.ad_unified_small, null);
        Utils.populateNativeAdView(unifiedNativeAd, adView);
        // Clearing the frame first keeps only the newest ad view in it.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
