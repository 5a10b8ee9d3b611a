// Stand-in for Google Mobile Ads' internal request-parcel factory (short name e.f.b.c.a.z.a.x3):
// x3.a is the instance; a(context, request) gives what the loader takes, here the request itself.
package e.f.b.c.a.z.a;

import android.content.Context;

public class x3 {
    public static final x3 a = new x3();

    public h2 a(Context context, h2 request) {
        return request;
    }
}
