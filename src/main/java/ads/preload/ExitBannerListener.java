package ads.preload;

import android.app.Activity;

/**
 * Callbacks for the banner built by ExitBannerAdLoader.
 */
public class ExitBannerListener extends e.f.b.c.a.c {

    public final e.f.b.c.a.i_2 adView;
    public final ExitBannerAdLoader loader;

    public ExitBannerListener(ExitBannerAdLoader exitBannerAdLoader, e.f.b.c.a.i_2 adView) {
        this.loader = exitBannerAdLoader;
        this.adView = adView;
    }

    @Override
    public void c(e.f.b.c.a.m_2 errorCode) {
        String message = errorCode.b;
        // Falls back to showNativeAd; the cast requires the loader to have been given an Activity.
        NativeAdManager.showNativeAd((Activity) this.loader.context, this.loader.group);
    }

    @Override
    public void U() {
    }

    @Override
    public void e() {
        // Replaces the container's contents with this banner.
        this.loader.group.removeAllViews();
        this.loader.group.addView(this.adView);
    }

    @Override
    public void b() {
    }

    @Override
    public void f() {
    }
}
