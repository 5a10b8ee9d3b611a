// Stand-in for the GL camera filter camera.d.c.e.b that ImageUtils.createDecoder builds (a renderer's part): constructor only.
package camera.d.c.e;

public class b extends camera.d.a.a {
    public b(android.content.Context context) {
    }
}
