// Stand-in for the Google Mobile Ads SDK (ad loader builder task): never fills an ad.
package i.g.b.a.f.a;

import android.content.Context;

public class x02 {
    public x02(r02 client, Context context, String adUnitId, d9 adapterCreator) {
    }

    public j12 a(Context context, boolean flag) {
        return new j12();
    }
}
