// Stand-in for the GL camera filter camera.d.c.c.d that ImageUtils.createDecoder builds (a renderer's part): constructor only.
package camera.d.c.c;

public class d extends camera.d.a.a {
    public d(android.content.Context context) {
    }
}
