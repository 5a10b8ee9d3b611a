// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdListener: the callbacks a banner or
// ad loader reports its load (and a loaded native ad its impression) to. Its short name
// e.f.b.c.a.c extends it.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdImpression() {
    }
}
