// Stand-in for the Google Mobile Ads SDK (mediation adapter creator): never fills an ad.
package i.g.b.a.f.a;

public class d9 {
}
