// Stand-in for Google Mobile Ads' internal logger (short name e.f.b.c.j.a.ke0): h = warning,
// e = error, b = debug, to the Android log.
package e.f.b.c.j.a;

import android.util.Log;

public class ke0 {
    private static final String TAG = "Ads";

    public static void h(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void e(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void b(String message) {
        Log.d(TAG, message);
    }
}
