// Stand-in for the GL camera filter camera.d.c.b.b that ImageUtils.createDecoder builds (a renderer's part): constructor only.
package camera.d.c.b;

public class b extends camera.d.a.a {
    public b(android.content.Context context) {
    }
}
