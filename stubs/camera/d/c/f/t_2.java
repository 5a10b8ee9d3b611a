// Stand-in for the GL camera filter camera.d.c.f.t_2 that ImageUtils.createDecoder builds (a renderer's part): constructor only.
package camera.d.c.f;

public class t_2 extends camera.d.a.a {
    public t_2(android.content.Context context) {
    }
}
