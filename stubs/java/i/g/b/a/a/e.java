// Stand-in for the Google Mobile Ads SDK (banner ad size): never fills an ad.
package i.g.b.a.a;

import android.content.Context;

public class e {
    public static e a(Context context, int width) {
        return new e();
    }
}
