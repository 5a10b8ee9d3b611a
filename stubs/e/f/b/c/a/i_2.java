// Stand-in for Google Mobile Ads' AdView under its short name e.f.b.c.a.i_2: a(request) is
// loadAd(request).
package e.f.b.c.a;

import android.content.Context;

import com.google.android.gms.ads.AdView;

public class i_2 extends AdView {
    public i_2(Context context) {
        super(context);
    }

    public void a(f_2 request) {
        loadAd(request);
    }
}
