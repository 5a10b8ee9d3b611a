// Stand-in for OneSignal's entry class (no registry serves the SDK), with the two calls the app
// makes: initWithContext and setAppId; each records that it ran, and nothing touches a network.
package com.onesignal;

import android.content.Context;

public final class OneSignal {
    public static Context appContext;
    public static String appId;

    private OneSignal() {
    }

    public static void initWithContext(Context context) {
        // Only keeps the context; the real SDK initializes here.
        appContext = context.getApplicationContext();
    }

    public static void setAppId(String id) {
        appId = id;
    }
}
