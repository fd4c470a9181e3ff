// Stand-in for the Google Mobile Ads SDK (client holder): never fills an ad.
package i.g.b.a.f.a;

public class c12 {
    public static final c12 a = new c12();

    public final r02 a_6 = new r02();
}
