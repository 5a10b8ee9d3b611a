// Stand-in for the GL camera filter camera.d.c.f.r_2 that ImageUtils.createDecoder builds (a renderer's part): constructor only.
package camera.d.c.f;

public class r_2 extends camera.d.a.a {
    public r_2(android.content.Context context) {
    }
}
