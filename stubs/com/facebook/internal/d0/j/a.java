// Stand-in for the Facebook SDK's com.facebook.internal.instrument.crashshield.CrashShieldHandler
// under its short name com.facebook.internal.d0.j.a: b(object) = isObjectCrashing (no object ever
// is), a(error, object) = handleThrowable (logs the error).
package com.facebook.internal.d0.j;

import android.util.Log;

public final class a {
    private a() {
    }

    public static boolean b(Object object) {
        return false;
    }

    public static void a(Throwable error, Object object) {
        Log.w("CrashShieldHandler", String.valueOf(object), error);
    }
}
