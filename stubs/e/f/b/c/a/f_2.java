// Stand-in for Google Mobile Ads' AdRequest (and AdRequest.Builder as f_2.a) under its short name
// e.f.b.c.a.f_2: new f_2(new f_2.a()) is new AdRequest.Builder().build().
package e.f.b.c.a;

import com.google.android.gms.ads.AdRequest;

public class f_2 extends AdRequest {
    public f_2(a builder) {
        super(builder);
    }

    public static class a extends AdRequest.Builder {
    }
}
