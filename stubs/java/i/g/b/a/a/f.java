// Stand-in for the Google Mobile Ads SDK (banner ad view): an empty view that never fills an ad.
package i.g.b.a.a;

import android.content.Context;
import android.view.View;

public class f extends View {
    public f(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(e adSize) {
    }

    public void setAdListener(b listener) {
    }

    public void a(d request) {
    }
}
