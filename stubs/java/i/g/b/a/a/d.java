// Stand-in for the Google Mobile Ads SDK (ad request and its builder): never fills an ad.
package i.g.b.a.a;

import java.util.HashSet;
import java.util.Set;

public class d {
    public final Set<String> b_5 = new HashSet<>();

    public static class a {
        public final d a = new d();

        public d a() {
            return a;
        }
    }
}
