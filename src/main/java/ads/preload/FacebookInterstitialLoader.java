/*
 * Keeps two independent Facebook Audience Network interstitial slots in static state and loads
 * whichever one is empty, so InterstitialManager has a ready Facebook ad when its Google ads are
 * not available. Each load method runs only while SdkAppController.secondaryFeatureFlag equals
 * "on" (case ignored). It builds an ad for facebookInterstitialId with a listener that sets the
 * slot's loaded flag on success and empties the slot after dismissal or an error. When its own
 * slot is taken, each method hands off to the other, so one call starts at most one new load.
 * closeCallback is assigned by InterstitialManager and runs when either Facebook ad closes or
 * errors.
 */
package ads.preload;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.sdk.ads.SdkAppController;

public class FacebookInterstitialLoader {

    /**
     * A non-null ad with its loaded flag false means a load is in flight or the ad is on screen;
     * dismissal or an error sets both back to null and false.
     */
    public static com.facebook.ads.InterstitialAd primaryFbAd;
    public static com.facebook.ads.InterstitialAd secondaryFbAd;
    /**
     * Set only by onAdLoaded; showInterstitial needs this true and the ad non-null before it calls
     * show().
     */
    public static boolean primaryFbLoaded = false;
    public static boolean secondaryFbLoaded = false;

    /**
     * A null value is skipped by every caller.
     */
    public static AdCloseListener closeCallback;

    /**
     * Loads into the primary slot only when it holds neither an ad nor a loaded flag; otherwise it
     * tries the secondary slot, so a repeat call while a load is pending fills the other slot
     * instead of replacing this one.
     */
    public static void loadPrimaryFbAd(final Context context) {
        if (SdkAppController.secondaryFeatureFlag.equalsIgnoreCase("on")) {
            try {
                if (primaryFbAd == null && !primaryFbLoaded) {
                    try {
                        primaryFbAd = new com.facebook.ads.InterstitialAd(context, SdkAppController.facebookInterstitialId);
                        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                            @Override
                            public void onInterstitialDisplayed(Ad ad) {
                                // A shown ad can't be shown again, so the ready flag drops at once
                                // while the object stays until dismissal; "StrOpen" stops
                                // InterstitialManager from starting another ad over it.
                                primaryFbLoaded = false;
                                InterstitialManager.adState = "StrOpen";
                            }

                            @Override
                            public void onInterstitialDismissed(Ad ad) {
                                // Emptying the slot lets the next load call pass its guard and
                                // refill it.
                                primaryFbAd = null;
                                primaryFbLoaded = false;
                                InterstitialManager.adState = "StrClosed";
                                if (closeCallback != null) {
                                    closeCallback.onAdClosed();
                                }
                            }

                            @Override
                            public void onError(Ad ad, AdError error) {
                                error.getErrorMessage();
                                // On an error the slot is emptied and the close callback still
                                // runs, so a caller waiting for the ad to end continues whether
                                // loading or showing failed.
                                primaryFbLoaded = false;
                                primaryFbAd = null;
                                InterstitialManager.adState = "StrClosed";
                                if (closeCallback != null) {
                                    closeCallback.onAdClosed();
                                }
                            }

                            @Override
                            public void onAdLoaded(Ad ad) {
                                primaryFbLoaded = true;
                            }

                            @Override
                            public void onAdClicked(Ad ad) {
                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {
                            }
                        };
                        // The listener is attached through the load config and its callbacks
                        // arrive later, so this method returns before the slot is ready.
                        primaryFbAd.loadAd(
                                primaryFbAd.buildLoadAdConfig()
                                        .withAdListener(interstitialAdListener)
                                        .build());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (secondaryFbAd == null && !secondaryFbLoaded) {
                    loadSecondaryFbAd(context);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Mirror of loadPrimaryFbAd for the secondary slot; the two hand-offs can't loop, because each
     * calls the other only when its own slot is busy and the other's is free, and a free slot is
     * then loaded directly.
     */
    public static void loadSecondaryFbAd(final Context context) {
        if (SdkAppController.secondaryFeatureFlag.equalsIgnoreCase("on")) {
            try {
                if (secondaryFbAd == null && !secondaryFbLoaded) {
                    try {
                        // The same facebookInterstitialId as the primary slot is used, so the two
                        // slots hold two separately loaded ads of one unit.
                        secondaryFbAd = new com.facebook.ads.InterstitialAd(context, SdkAppController.facebookInterstitialId);
                        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                            @Override
                            public void onInterstitialDisplayed(Ad ad) {
                                // Same as the primary slot: the ready flag drops on display while
                                // the object stays until dismissal.
                                secondaryFbLoaded = false;
                                InterstitialManager.adState = "StrOpen";
                            }

                            @Override
                            public void onInterstitialDismissed(Ad ad) {
                                // Emptying this slot lets loadSecondaryFbAd, or loadPrimaryFbAd
                                // through its hand-off, refill it.
                                secondaryFbAd = null;
                                secondaryFbLoaded = false;
                                InterstitialManager.adState = "StrClosed";
                                if (closeCallback != null) {
                                    closeCallback.onAdClosed();
                                }
                            }

                            @Override
                            public void onError(Ad ad, AdError error) {
                                error.getErrorMessage();
                                secondaryFbLoaded = false;
                                secondaryFbAd = null;
                                InterstitialManager.adState = "StrClosed";
                                if (closeCallback != null) {
                                    closeCallback.onAdClosed();
                                }
                            }

                            @Override
                            public void onAdLoaded(Ad ad) {
                                secondaryFbLoaded = true;
                            }

                            @Override
                            public void onAdClicked(Ad ad) {
                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {
                            }
                        };
                        secondaryFbAd.loadAd(
                                secondaryFbAd.buildLoadAdConfig()
                                        .withAdListener(interstitialAdListener)
                                        .build());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (primaryFbAd == null && !primaryFbLoaded) {
                    loadPrimaryFbAd(context);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
