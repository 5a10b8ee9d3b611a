// Stand-in for the GL camera filter camera.d.c.f.c that ImageUtils.createDecoder builds (a renderer's part): constructor only.
package camera.d.c.f;

public class c extends camera.d.a.a {
    public c(android.content.Context context) {
    }
}
