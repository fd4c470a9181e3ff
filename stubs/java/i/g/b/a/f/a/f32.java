// Stand-in for the Google Mobile Ads SDK (interstitial ad manager): holds no ad.
package i.g.b.a.f.a;

import android.os.RemoteException;

public class f32 {
    public a a_8;

    public interface a {
        boolean e() throws RemoteException;
    }
}
