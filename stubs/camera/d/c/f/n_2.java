// Stand-in for the GL camera filter camera.d.c.f.n_2 that ImageUtils.createDecoder builds (a renderer's part): constructor only.
package camera.d.c.f;

public class n_2 extends camera.d.a.a {
    public n_2(android.content.Context context) {
    }
}
