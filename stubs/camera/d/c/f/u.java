// Stand-in for the GL camera filter camera.d.c.f.u that ImageUtils.createDecoder builds (a renderer's part): constructor only.
package camera.d.c.f;

public class u extends camera.d.a.a {
    public u(android.content.Context context) {
    }
}
