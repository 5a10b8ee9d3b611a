// Stand-in for Google Mobile Ads' AdListener under its short name e.f.b.c.a.c, with the short
// callback names the app overrides: b onAdClosed, c onAdFailedToLoad, d onAdImpression,
// e onAdLoaded, f onAdOpened, U onAdClicked. The stand-in reports loads and impressions
// through the public AdListener methods, which lead here.
package e.f.b.c.a;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public abstract class c extends AdListener {
    @Override
    public void onAdLoaded() {
        e();
    }

    // The stand-in's loads report every error as an m_2.
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        c((m_2) loadAdError);
    }

    @Override
    public void onAdImpression() {
        d();
    }

    public void b() {
    }

    public void c(m_2 loadAdError) {
    }

    public void d() {
    }

    public void e() {
    }

    public void f() {
    }

    public void U() {
    }
}
