// Stand-in for Google Mobile Ads' internal ad loader (short name e.f.b.c.a.z.a.z2): g3(request)
// reports on the next main-looper turn. For a non-empty unit id: a native ad made from it to the
// native listener (the ad keeps the ad listener for its impression), then onAdLoaded to the ad
// listener; for an empty one: onAdFailedToLoad with a LoadAdError to the ad listener.
package e.f.b.c.a.z.a;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

public class z2 {
    public final a3 target;

    public z2(a3 target) {
        this.target = target;
    }

    public void g3(h2 request) throws RemoteException {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(target.adUnitId)) {
                if (target.adListener != null) {
                    target.adListener.a.onAdFailedToLoad(new LoadAdError("Ad unit ID is empty."));
                }
                return;
            }
            if (target.nativeListener != null) {
                target.nativeListener.a.onNativeAdLoaded(new NativeAd(target.adUnitId, target.adListener.a));
            }
            if (target.adListener != null) {
                target.adListener.a.onAdLoaded();
            }
        });
    }
}
