/*
 * Static holder for the splash interstitial. loadAd fills interstitialAd in the background, the
 * splash shows it on activity, and InterstitialContentCallback clears it and calls callback when
 * it closes.
 */
package ads.preload;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.sdk.ads.SdkAppController;

/**
 * Holds the splash interstitial. The splash's countdown waits for interstitialAd, shows it on
 * activity, and callback opens the next screen once it is closed.
 */
public class InterstitialHelper {
    /**
     * Null until a load succeeds, and null again after the ad is dismissed.
     */
    public static InterstitialAd interstitialAd;
    public static Object activity;
    public static AdCloseListener callback;
    /**
     * Set true by InterstitialContentCallback while the ad covers the screen.
     */
    public static boolean isShowingAd = false;

    /**
     * Returns at once and the result arrives later in the callbacks, so interstitialAd can still
     * be null when the splash checks it.
     */
    public static void loadAd(Context context) {
        InterstitialAd.load(context, SdkAppController.primaryInterstitialId, new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // interstitialAd stays null: the countdown runs out and the splash continues
                        // without an ad.
                    }
                });
    }
}
