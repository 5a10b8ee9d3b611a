// Stand-in for the GL camera filter camera.d.c.e.a that ImageUtils.createDecoder builds (a renderer's part): constructor only.
package camera.d.c.e;

public class a extends camera.d.a.a {
    public a(android.content.Context context) {
    }
}
