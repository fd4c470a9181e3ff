/*
 * When a native ad loads, destroys the adapter's previous ad and stores the new one on the
 * adapter. It then inflates the small unified layout, binds it through Utils.populateNativeAdView
 * and swaps it into the placeholder of the holder given at construction.
 */
package app.gallery.adapter;

import android.view.LayoutInflater;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.mypicstatus.mbit.videostatus.dranovio.particle.videomaker.R;

import app.util.Utils;

/**
 * Shows a loaded native ad in the video list's ad slot, replacing the adapter's previous ad.
 */
public class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final VideoAdapter adapter;
    public final VideoAdapter.VideoHolder holder;

    public NativeAdLoadedListener(VideoAdapter adapter, VideoAdapter.VideoHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // Only the newest ad stays on the adapter; the one it replaces is destroyed before the
        // field is overwritten.
        if (adapter.nativeAd != null) {
            adapter.nativeAd.destroy();
        }
        adapter.nativeAd = nativeAd;
        // With no parent given, the layout's root layout parameters are dropped, and the
        // placeholder's defaults apply when the view is added below.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(adapter.context).inflate(R.layout.ad_unified_small, null);
        Utils.populateNativeAdView(nativeAd, adView);
        // Clearing first keeps one ad view in the placeholder even when the same holder receives
        // several loads.
        holder.adPlaceholder.removeAllViews();
        holder.adPlaceholder.addView(adView);
    }
}
