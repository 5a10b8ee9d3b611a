// Stand-in for Google Mobile Ads' internal mediation adapter creator (short name e.f.b.c.j.a.q40).
// The stand-in has no mediation adapters, so it holds nothing.
package e.f.b.c.j.a;

public class q40 {
}
