// Stand-in for the Google Mobile Ads SDK (native ad loaded listener wrapper): never calls back.
package i.g.b.a.f.a;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import i.g.b.a.a.n.i_2;

public class l3 {
    public l3(i_2.b listener) {
    }

    public l3(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
    }
}
