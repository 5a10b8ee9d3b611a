// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdLoader, which the app builds only
// through its inlined builder code: (context, loader, request factory). Its fields keep the short
// names that code reads: a = request factory, b = context, c = the loader (z2), which reports the
// load on the next main-looper turn.
package com.google.android.gms.ads;

import android.content.Context;

import e.f.b.c.a.z.a.x3;
import e.f.b.c.a.z.a.z2;

public class AdLoader {
    public final x3 a;
    public final Context b;
    public final z2 c;

    public AdLoader(Context context, z2 loader, x3 requestFactory) {
        this.b = context;
        this.c = loader;
        this.a = requestFactory;
    }
}
