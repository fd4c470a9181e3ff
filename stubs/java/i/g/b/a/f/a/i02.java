// Stand-in for the Google Mobile Ads SDK (ad listener wrapper): never calls back.
package i.g.b.a.f.a;

import i.g.b.a.a.b;

public class i02 {
    public i02(b listener) {
    }
}
