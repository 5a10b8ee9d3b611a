// Stand-in for the GL camera filter camera.d.c.b.i_2 that ImageUtils.createDecoder builds (a renderer's part): constructor only.
package camera.d.c.b;

public class i_2 extends camera.d.a.a {
    public i_2(android.content.Context context) {
    }
}
