// Stand-in for the Google Mobile Ads SDK (unified native ad implementation): none is ever loaded.
package i.g.b.a.f.a;

import android.graphics.drawable.Drawable;

import i.g.b.a.a.n.i_2;

public abstract class c3 extends i_2 {
    public a a_7;

    public static class a {
        public Drawable a_5;
    }
}
