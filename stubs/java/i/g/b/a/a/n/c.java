// Stand-in for the Google Mobile Ads SDK (native ad options and their builder): never fills an ad.
package i.g.b.a.a.n;

import i.g.b.a.a.l_2;

public class c {
    public static class a {
        public l_2 a;

        public c a() {
            return new c();
        }
    }
}
