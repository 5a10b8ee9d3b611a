// Stand-in for the GL camera filter camera.d.c.f.a that ImageUtils.createDecoder builds (a renderer's part): constructor only.
package camera.d.c.f;

public class a extends camera.d.a.a {
    public a(android.content.Context context) {
    }
}
