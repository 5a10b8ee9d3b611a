// Stand-in for the GL camera filter camera.d.c.e.d that ImageUtils.createDecoder builds (a renderer's part): constructor only.
package camera.d.c.e;

public class d extends camera.d.a.a {
    public d(android.content.Context context) {
    }
}
