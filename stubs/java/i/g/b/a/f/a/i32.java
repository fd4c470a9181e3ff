// Stand-in for the Google Mobile Ads SDK (ads initializer): initializes nothing.
package i.g.b.a.f.a;

import android.content.Context;

public class i32 {
    public static i32 a() {
        return new i32();
    }

    public void a(Context context, String appId, Object settings) {
    }
}
