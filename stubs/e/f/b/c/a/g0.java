// Stand-in for Google Mobile Ads' AdLoader background-load task (short name e.f.b.c.a.g0): hands
// the request to the loader, as AdLoader.loadAd does.
package e.f.b.c.a;

import android.os.RemoteException;

import com.google.android.gms.ads.AdLoader;

import e.f.b.c.a.z.a.h2;
import e.f.b.c.j.a.ke0;

public class g0 implements Runnable {
    public final AdLoader loader;
    public final h2 request;

    public g0(AdLoader loader, h2 request) {
        this.loader = loader;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            loader.c.g3(loader.a.a(loader.b, request));
        } catch (RemoteException e) {
            ke0.e("Failed to load ad.", e);
        }
    }
}
