// Stand-in for the GL camera filter camera.d.c.f.k_2 that ImageUtils.createDecoder builds (a renderer's part): constructor only.
package camera.d.c.f;

public class k_2 extends camera.d.a.a {
    public k_2(android.content.Context context) {
    }
}
