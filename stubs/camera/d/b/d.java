// Stand-in for the GL camera filter camera.d.b.d that ImageUtils.createDecoder builds (a renderer's part): constructor only.
package camera.d.b;

public class d extends camera.d.a.a {
    public d(android.content.Context context) {
    }
}
