// Stand-in for the GL camera filter camera.d.b.f_2 that ImageUtils.createDecoder builds (a renderer's part): constructor only.
package camera.d.b;

public class f_2 extends camera.d.a.a {
    public f_2(android.content.Context context) {
    }
}
