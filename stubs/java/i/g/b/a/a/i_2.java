// Stand-in for the Google Mobile Ads SDK (interstitial ad): never loads, show does nothing.
package i.g.b.a.a;

import android.content.Context;

import i.g.b.a.f.a.f32;

public class i_2 {
    public final f32 a = new f32();

    public i_2(Context context) {
    }

    public void a(String adUnitId) {
    }

    public void a(d request) {
    }

    public void a(b listener) {
    }

    public void a() {
    }
}
