/*
 * Watches the fallback banner built by ExitBannerAdLoader and reads the container and context from
 * that loader. A loaded banner replaces the container's content, while a failed one passes the
 * same container to NativeAdManager.showNativeAd.
 */
package ads.preload;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class ExitBannerListener extends AdListener {

    public final AdView adView;
    public final ExitBannerAdLoader loader;

    public ExitBannerListener(ExitBannerAdLoader exitBannerAdLoader, AdView adView) {
        this.loader = exitBannerAdLoader;
        this.adView = adView;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError errorCode) {
        String message = errorCode.getMessage();
        // The cast throws ClassCastException unless the loader was given an Activity.
        NativeAdManager.showNativeAd((Activity) this.loader.context, this.loader.group);
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdLoaded() {
        // Clearing first leaves the banner as the only child, dropping the placeholder that
        // loadAdmobNative attached while the requests ran.
        this.loader.group.removeAllViews();
        this.loader.group.addView(this.adView);
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdOpened() {
    }
}
