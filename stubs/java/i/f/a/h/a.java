// Stand-in for the image slider library's scale type enum (FIT).
package i.f.a.h;

import android.widget.ImageView;

public enum a {
    FIT(ImageView.ScaleType.FIT_XY);

    public final ImageView.ScaleType a;

    a(ImageView.ScaleType scaleType) {
        this.a = scaleType;
    }
}
