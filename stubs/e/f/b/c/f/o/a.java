// Stand-in for Play Services' com.google.android.gms.common.images.Size (e.f.b.c.f.o.a): a width (a) and a
// height (b) in pixels.
package e.f.b.c.f.o;

public class a {
    public final int a;
    public final int b;

    public a(int width, int height) {
        this.a = width;
        this.b = height;
    }
}
