// Stand-in for Google Mobile Ads' internal settings manager (short name e.f.b.c.a.z.a.r2), which
// the app's inlined MobileAds.initialize drives: b() is the instance; a_4 / e_4 its locks; b the
// waiting listeners; c initializing; d initialized; a() the status; e(context) makes the manager
// f; g the request configuration; d(context) initializes on the calling thread. Initializing only
// records that it ran and calls the listeners; nothing touches a network.
package e.f.b.c.a.z.a;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import e.f.b.c.j.a.q40;

import java.util.ArrayList;
import java.util.List;

public class r2 {
    private static r2 instance;

    public final Object a_4 = new Object();
    public final List<OnInitializationCompleteListener> b = new ArrayList<>();
    public boolean c;
    public boolean d;
    public final Object e_4 = new Object();
    public SettingManager f;
    public final Object g = new Object();

    public static synchronized r2 b() {
        if (instance == null) {
            instance = new r2();
        }
        return instance;
    }

    public InitializationStatus a() {
        return new InitializationStatus();
    }

    public void e(Context context) {
        if (f == null) {
            f = new SettingManager();
        }
    }

    public void d(Context context) {
        f.initialize();
    }

    /** The manager the settings manager drives: v0 adds the init listener, O0 the adapter creator. */
    public static class SettingManager {
        private q2 initListener;

        public void v0(q2 listener) throws RemoteException {
            initListener = listener;
        }

        public void O0(q40 adapterCreator) throws RemoteException {
        }

        void initialize() {
            if (initListener != null) {
                initListener.onInitialized();
            }
        }
    }
}
