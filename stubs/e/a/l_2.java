// Stand-in for the Facebook SDK's FacebookSdk under its short name e.a.l_2 (no registry serves the
// SDK): c_3 is the application id (setApplicationId), j(context) = sdkInitialize(context), which
// records that it ran; nothing touches a network.
package e.a;

import android.content.Context;

public final class l_2 {
    public static volatile String c_3;
    public static boolean initialized;

    private l_2() {
    }

    public static synchronized void j(Context applicationContext) {
        initialized = true;
    }
}
