// Stand-in for Google Mobile Ads' initialization.OnInitializationCompleteListener (short name
// e.f.b.c.a.y.c): a(status) = onInitializationComplete(status).
package e.f.b.c.a.y;

public interface c {
    void a(b initializationStatus);
}
