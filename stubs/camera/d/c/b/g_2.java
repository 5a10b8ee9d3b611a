// Stand-in for the GL camera filter camera.d.c.b.g_2 that ImageUtils.createDecoder builds (a renderer's part): constructor only.
package camera.d.c.b;

public class g_2 extends camera.d.a.a {
    public g_2(android.content.Context context) {
    }
}
