// Stand-in for the Google Mobile Ads SDK (video options and their builder): never fills an ad.
package i.g.b.a.a;

public class l_2 {
    public static class a {
        public boolean a;

        public l_2 a() {
            return new l_2();
        }
    }
}
