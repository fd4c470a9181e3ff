// Stand-in for the Google Mobile Ads SDK (unified native ad): none is ever loaded.
package com.google.android.gms.ads.formats;

import i.g.b.a.a.n.i_2;

public abstract class UnifiedNativeAd extends i_2 {
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}
