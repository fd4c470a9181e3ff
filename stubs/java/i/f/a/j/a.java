// Stand-in for the image slider library's slide model: a drawable resource and its scale type.
package i.f.a.j;

public class a {
    public final int a;
    public final i.f.a.h.a b;

    public a(int drawableRes, i.f.a.h.a scaleType) {
        this.a = drawableRes;
        this.b = scaleType;
    }
}
