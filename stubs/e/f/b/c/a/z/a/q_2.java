// Stand-in for Google Mobile Ads' internal client API (short name e.f.b.c.a.z.a.q_2), handed to the
// ad-loader-builder creator. Nothing reads it.
package e.f.b.c.a.z.a;

public class q_2 {
}
