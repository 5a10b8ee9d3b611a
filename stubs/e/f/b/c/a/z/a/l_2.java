// Stand-in for Google Mobile Ads' internal ad-loader-builder creator (short name
// e.f.b.c.a.z.a.l_2): d(context, false) gives the builder (j0) for the unit id, what
// new AdLoader.Builder(context, adUnitId) makes.
package e.f.b.c.a.z.a;

import android.content.Context;

import e.f.b.c.j.a.q40;

public class l_2 {
    public final String adUnitId;

    public l_2(q_2 clientApi, Context context, String adUnitId, q40 adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public j0 d(Context context, boolean unused) {
        return new j0(adUnitId);
    }
}
