// Stand-in for Google Mobile Ads' AdLoader under its short name e.f.b.c.a.e_2, built by the app's
// inlined AdLoader.Builder code: (context, loader, request factory).
package e.f.b.c.a;

import android.content.Context;

import com.google.android.gms.ads.AdLoader;

import e.f.b.c.a.z.a.x3;
import e.f.b.c.a.z.a.z2;

public class e_2 extends AdLoader {
    public e_2(Context context, z2 loader, x3 requestFactory) {
        super(context, loader, requestFactory);
    }
}
