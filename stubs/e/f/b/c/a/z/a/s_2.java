// Stand-in for Google Mobile Ads' internal client singleton (short name e.f.b.c.a.z.a.s_2):
// s_2.f is the instance, b its client API.
package e.f.b.c.a.z.a;

public class s_2 {
    public static final s_2 f = new s_2();

    public final q_2 b = new q_2();
}
