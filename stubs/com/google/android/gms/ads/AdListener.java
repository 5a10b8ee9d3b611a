// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdListener: the callbacks a banner or
// ad loader reports its load (and a loaded native ad its impression) to. The stand-in reports only
// loads and impressions; clicks, opens and closes never happen.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdImpression() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdOpened() {
    }
}
