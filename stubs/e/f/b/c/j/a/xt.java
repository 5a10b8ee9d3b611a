// Stand-in for Google Mobile Ads' internal flag registry (short name e.f.b.c.j.a.xt): c(context)
// sets the flags up (nothing to do here); H7 = initialize on a background thread, I7 = load on a
// background thread, both off, so init and loads start on the calling thread; a(flag) reads a
// flag (through t_2.d.c).
package e.f.b.c.j.a;

import android.content.Context;

public class xt {
    public static final pt H7 = new pt(false);
    public static final pt I7 = new pt(false);

    public static void c(Context context) {
    }

    public Boolean a(pt flag) {
        return flag.value;
    }
}
