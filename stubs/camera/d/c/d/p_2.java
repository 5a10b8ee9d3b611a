// Stand-in for the GL camera filter camera.d.c.d.p_2 that ImageUtils.createDecoder builds (a renderer's part): constructor only.
package camera.d.c.d;

public class p_2 extends camera.d.a.a {
    public p_2(android.content.Context context) {
    }
}
