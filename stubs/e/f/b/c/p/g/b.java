// Stand-in for Play Services Vision's com.google.android.gms.vision.face.Face (e.f.b.c.p.g.b): a tracked face's
// id, top-left position a(), width c and height d, in preview pixels.
package e.f.b.c.p.g;

import android.graphics.PointF;

public class b {
    public final int id;
    public final float x;
    public final float y;
    public final float c;
    public final float d;

    public b(int id, float x, float y, float width, float height) {
        this.id = id;
        this.x = x;
        this.y = y;
        this.c = width;
        this.d = height;
    }

    public PointF a() {
        return new PointF(x, y);
    }
}
