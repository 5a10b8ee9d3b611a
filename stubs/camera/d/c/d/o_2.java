// Stand-in for the GL camera filter camera.d.c.d.o_2 that ImageUtils.createDecoder builds (a renderer's part): constructor only.
package camera.d.c.d;

public class o_2 extends camera.d.a.a {
    public o_2(android.content.Context context) {
    }
}
