// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdView: a plain FrameLayout banner.
// loadAd reports, on the next main-looper turn, onAdLoaded for a non-empty unit id and
// onAdFailedToLoad for an empty one, to the listener set at that time.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * No ad size is needed here, whereas the SDK throws IllegalStateException if the size or unit
     * id is unset before loadAd.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener == null) {
                return;
            }
            if (TextUtils.isEmpty(adUnitId)) {
                adListener.onAdFailedToLoad(new LoadAdError("Ad unit ID is empty."));
            } else {
                adListener.onAdLoaded();
            }
        });
    }
}
