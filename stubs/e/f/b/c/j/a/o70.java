// Stand-in for Google Mobile Ads' internal wrapper of NativeAd.OnNativeAdLoadedListener (short name
// e.f.b.c.j.a.o70): the native listener handed to the loader builder.
package e.f.b.c.j.a;

import com.google.android.gms.ads.nativead.NativeAd;

public class o70 {
    public final NativeAd.OnNativeAdLoadedListener a;

    public o70(NativeAd.OnNativeAdLoadedListener listener) {
        this.a = listener;
    }
}
