// Stand-in for the GL camera filter camera.d.c.c.m_2 that ImageUtils.createDecoder builds (a renderer's part): constructor only.
package camera.d.c.c;

public class m_2 extends camera.d.a.a {
    public m_2(android.content.Context context) {
    }
}
