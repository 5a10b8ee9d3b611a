// Stand-in for the GL camera filter camera.d.c.d.l_2 that ImageUtils.createDecoder builds (a renderer's part): constructor only.
package camera.d.c.d;

public class l_2 extends camera.d.a.a {
    public l_2(android.content.Context context) {
    }
}
