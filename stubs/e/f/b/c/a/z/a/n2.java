// Stand-in for Google Mobile Ads' internal second background-init task (short name e.f.b.c.a.z.a.n2):
// initializes the settings manager where it runs.
package e.f.b.c.a.z.a;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class n2 implements Runnable {
    public final r2 manager;
    public final Context context;

    public n2(r2 manager, Context context, OnInitializationCompleteListener listener) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.d(context);
    }
}
