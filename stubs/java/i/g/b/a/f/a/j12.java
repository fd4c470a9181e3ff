// Stand-in for the Google Mobile Ads SDK (ad loader builder): never fills an ad, never calls back.
package i.g.b.a.f.a;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzaby;

public class j12 {
    public void a(l3 listener) throws RemoteException {
    }

    public void a(zzaby options) throws RemoteException {
    }

    public void a(i02 listener) throws RemoteException {
    }

    public j12 a() throws RemoteException {
        return this;
    }
}
