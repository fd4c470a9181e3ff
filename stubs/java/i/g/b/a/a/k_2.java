// Stand-in for the Google Mobile Ads SDK (native ad video controller): never fills an ad.
package i.g.b.a.a;

public abstract class k_2 {
    public abstract boolean a_5();

    public abstract void a(a callback);

    public static abstract class a {
        public void a() {
        }
    }
}
