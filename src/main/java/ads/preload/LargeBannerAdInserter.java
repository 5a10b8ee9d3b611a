package ads.preload;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.sdk.ads.SdkAppController;

/**
 * Same as BannerAdInserter, except the banner size is AdSize.MEDIUM_RECTANGLE instead of
 * AdSize.LARGE_BANNER. Every onAdFailedToLoad call creates and loads another banner.
 */
public class LargeBannerAdInserter extends AdListener {

    public final Context context;
    public final ViewGroup container;

    public LargeBannerAdInserter(Context context, ViewGroup container) {
        this.context = context;
        this.container = container;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {

        final AdView banner = new AdView(context);
        banner.setAdUnitId(SdkAppController.bannerAdUnitId);
        banner.setAdSize(AdSize.MEDIUM_RECTANGLE);
        // The listener is set before loadAd(...) starts the load.
        banner.setAdListener(
                new AdListener() {

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        String error = adError.getMessage();
                    }

                    @Override
                    public void onAdClosed() {
                    }

                    @Override
                    public void onAdClicked() {

                    }

		    @Override
                    public void onAdOpened() {

                    }

                    @Override
                    public void onAdLoaded() {
                        // The container is emptied first, so after onAdLoaded() it holds only this banner
                        // and no earlier view.
                        container.removeAllViews();
                        container.addView(banner);
                    }

                });
        banner.loadAd(new AdRequest.Builder().build());
    }
}
