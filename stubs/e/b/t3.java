// Stand-in for OneSignal under its short name e.b.t3 (no registry serves the SDK): B(context) =
// initWithContext, S(appId) = setAppId; each records that it ran, and nothing touches a network.
package e.b;

import android.content.Context;

public final class t3 {
    public static Context appContext;
    public static String appId;

    private t3() {
    }

    public static void B(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void S(String id) {
        appId = id;
    }
}
