/*
 * Acts as the fallback for a failed AdMob native request: on failure it loads a medium-rectangle
 * banner. The banner goes to ExitBannerListener together with this loader, which supplies the
 * context and container that listener later fills or hands on.
 */
package ads.preload;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.sdk.ads.SdkAppController;

public class ExitBannerAdLoader extends AdListener {

    /**
     * Must be an Activity, because ExitBannerListener casts it to one when the banner also fails
     * to load.
     */
    public final Context context;
    public final ViewGroup group;

    public ExitBannerAdLoader(Context context, ViewGroup viewGroup) {
        this.context = context;
        this.group = viewGroup;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError errorCode) {
        // Each call builds a new banner with unit exitBannerAdUnitId; its listener swaps it in or falls back
        // to showNativeAd.
        AdView adView = new AdView(this.context);
        adView.setAdUnitId(SdkAppController.exitBannerAdUnitId);
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adView.setAdListener(new ExitBannerListener(this, adView));
        adView.loadAd(new AdRequest.Builder().build());
    }
}
