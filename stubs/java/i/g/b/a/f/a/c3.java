// Stand-in for the Google Mobile Ads SDK (unified native ad implementation): none is ever loaded.
package i.g.b.a.f.a;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public abstract class c3 extends UnifiedNativeAd {
    public a a_7;

    public static class a {
        public Drawable a_5;
    }
}
