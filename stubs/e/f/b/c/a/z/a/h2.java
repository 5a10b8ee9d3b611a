// Stand-in for Google Mobile Ads' internal ad request (short name e.f.b.c.a.z.a.h2), built from a
// g2.
package e.f.b.c.a.z.a;

public class h2 {
    public h2(g2 builder) {
    }
}
