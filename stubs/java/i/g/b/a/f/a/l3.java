// Stand-in for the Google Mobile Ads SDK (native ad loaded listener wrapper): never calls back.
package i.g.b.a.f.a;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class l3 {
    public l3(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
    }
}
