// Stand-in for the GL camera filter camera.d.c.e.u that ImageUtils.createDecoder builds (a renderer's part): constructor only.
package camera.d.c.e;

public class u extends camera.d.a.a {
    public u(android.content.Context context) {
    }
}
