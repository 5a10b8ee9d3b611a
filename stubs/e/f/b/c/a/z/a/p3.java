// Stand-in for Google Mobile Ads' internal AdListener wrapper (short name e.f.b.c.a.z.a.p3): the
// ad listener handed to the loader builder.
package e.f.b.c.a.z.a;

import com.google.android.gms.ads.AdListener;

public class p3 {
    public final AdListener a;

    public p3(AdListener listener) {
        this.a = listener;
    }
}
