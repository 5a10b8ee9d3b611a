// Stand-in for Google Mobile Ads' initialization.AdapterStatus (short name e.f.b.c.a.y.a):
// a() = getDescription(), b() = getLatency().
package e.f.b.c.a.y;

public interface a {
    String a();

    int b();
}
