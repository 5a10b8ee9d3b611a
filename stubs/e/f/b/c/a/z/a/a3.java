// Stand-in for Google Mobile Ads' internal ad-loader target (short name e.f.b.c.a.z.a.a3): the unit
// id and the listeners a loader (z2) reports to. new a3() is the empty one the app's code builds
// its stand-by loader on: no unit id, no listeners, so it reports nothing.
package e.f.b.c.a.z.a;

import e.f.b.c.j.a.o70;

public class a3 {
    public String adUnitId;
    public o70 nativeListener;
    public p3 adListener;
}
