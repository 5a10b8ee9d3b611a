// Stand-in for Google Mobile Ads' internal ad-loader builder (short name e.f.b.c.a.z.a.j0):
// s1 = forNativeAd, S0 = withAdListener, b = build (the loader, z2).
package e.f.b.c.a.z.a;

import android.os.RemoteException;

import e.f.b.c.j.a.o70;

public class j0 {
    public final a3 target = new a3();

    public j0(String adUnitId) {
        target.adUnitId = adUnitId;
    }

    public void s1(o70 nativeListener) throws RemoteException {
        target.nativeListener = nativeListener;
    }

    public void S0(p3 adListener) throws RemoteException {
        target.adListener = adListener;
    }

    public z2 b() throws RemoteException {
        return new z2(target);
    }
}
