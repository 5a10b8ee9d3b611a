// Stand-in for Google Mobile Ads' AdSize constants under their short names: j = LARGE_BANNER
// (320x100), l = MEDIUM_RECTANGLE (300x250).
package e.f.b.c.a;

import com.google.android.gms.ads.AdSize;

public final class g_2 {
    public static final AdSize j = AdSize.LARGE_BANNER;
    public static final AdSize l = AdSize.MEDIUM_RECTANGLE;

    private g_2() {
    }
}
