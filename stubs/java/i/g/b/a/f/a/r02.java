// Stand-in for the Google Mobile Ads SDK (client factory): never fills an ad.
package i.g.b.a.f.a;

public class r02 {
}
