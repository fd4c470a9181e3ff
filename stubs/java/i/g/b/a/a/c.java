// Stand-in for the Google Mobile Ads SDK (ad loader): never fills an ad, never calls back.
package i.g.b.a.a;

import android.content.Context;

import i.g.b.a.f.a.j12;

public class c {
    public c(Context context, j12 loader) {
    }

    public void a(d request) {
    }
}
