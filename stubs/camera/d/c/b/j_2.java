// Stand-in for the GL camera filter camera.d.c.b.j_2 that ImageUtils.createDecoder builds (a renderer's part): constructor only.
package camera.d.c.b;

public class j_2 extends camera.d.a.a {
    public j_2(android.content.Context context) {
    }
}
