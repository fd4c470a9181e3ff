// Stand-in for the Google Mobile Ads SDK (ad listener): never fills an ad.
package i.g.b.a.a;

public class b {
    public void a(int errorCode) {
    }
}
