// Stand-in for the GL camera filter camera.d.c.e.o_2 that ImageUtils.createDecoder builds (a renderer's part): constructor only.
package camera.d.c.e;

public class o_2 extends camera.d.a.a {
    public o_2(android.content.Context context) {
    }
}
