// Stand-in for Google Mobile Ads' internal init-complete listener (short name e.f.b.c.a.z.a.q2):
// marks the settings manager initialized and calls the listeners waiting on it.
package e.f.b.c.a.z.a;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

public class q2 {
    public final r2 manager;

    public q2(r2 manager) {
        this.manager = manager;
    }

    public void onInitialized() {
        List<OnInitializationCompleteListener> waiting;
        synchronized (manager.a_4) {
            manager.c = false;
            manager.d = true;
            waiting = new ArrayList<>(manager.b);
            manager.b.clear();
        }
        for (OnInitializationCompleteListener listener : waiting) {
            listener.onInitializationComplete(manager.a());
        }
    }
}
