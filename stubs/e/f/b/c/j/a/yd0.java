// Stand-in for Google Mobile Ads' internal executors (short name e.f.b.c.j.a.yd0): a and b run
// their tasks on the main looper.
package e.f.b.c.j.a;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class yd0 {
    public static final Executor a = task -> new Handler(Looper.getMainLooper()).post(task);
    public static final Executor b = task -> new Handler(Looper.getMainLooper()).post(task);
}
