// Stand-in for Google Mobile Ads' internal client singleton that reads flags (short name
// e.f.b.c.a.z.a.t_2): t_2.d.c.a(flag) is the flag's value.
package e.f.b.c.a.z.a;

import e.f.b.c.j.a.xt;

public class t_2 {
    public static final t_2 d = new t_2();

    public final xt c = new xt();
}
