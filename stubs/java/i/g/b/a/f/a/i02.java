// Stand-in for the Google Mobile Ads SDK (ad listener wrapper): never calls back.
package i.g.b.a.f.a;

import com.google.android.gms.ads.AdListener;

public class i02 {
    public i02(AdListener listener) {
    }
}
