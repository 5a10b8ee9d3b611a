/*
 * Schedules and shows full-screen interstitials, preferring two Google Mobile Ads slots, then the
 * Facebook slots of FacebookInterstitialLoader, then an InterstitialDialog. Each Google slot walks
 * a load ladder: step 0 requests primaryInterstitialId, a failure moves to step 1 and retries with
 * backupInterstitialId, and a second failure hands over to the matching Facebook loader.
 * showInterstitial acts only on every launchCount-th call, shows whichever slot is ready and
 * starts loading the other slot if it is empty. All state is static and shared with
 * PrimaryAdListener and SecondaryAdListener, which empty a slot and reset adState when its ad
 * closes or fails to show.
 */
package ads.preload;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.sdk.ads.SdkAppController;

public class InterstitialManager {

    /**
     * Replaced with a do-nothing listener on each showInterstitial call, and read by the Google ad
     * listeners when an ad closes or fails to show.
     */
    public static AdCloseListener closeCallback;

    /**
     * Ad unit for the next load of each slot, recomputed from its step counter at the start of
     * every load call.
     */
    public static String firstAdUnitId = "";
    public static String secondAdUnitId = "";

    public static InterstitialAd primaryAd;
    public static InterstitialAd secondaryAd;
    /**
     * Set true when a load starts and left true after success, so for a non-null slot it is the
     * ready flag that showInterstitial checks; the listeners clear it once the ad is shown.
     */
    public static boolean primaryLoading = false;
    public static boolean secondaryLoading = false;
    /**
     * Ladder position per slot, 0 for the main unit and 1 for the backup; showInterstitial sets it
     * back to 0.
     */
    public static int firstLoadStep = 0;
    public static int secondLoadStep = 0;

    /**
     * "StrOpen" while an ad is on screen and "StrClosed" otherwise; each show path requires
     * "StrClosed", so a new ad is not started while one is open.
     */
    public static String adState = "StrClosed";
    /**
     * Counts calls made while the flag is on and launchCount is non-zero, and spaces the ads out.
     */
    public static int showCounter = 0;


    public static void loadPrimaryAd(final Context context) {
        if (SdkAppController.secondaryFeatureFlag.equalsIgnoreCase("on")) {
            try {
                // Step 0 uses the main ad unit, step 1 the backup one
                if (firstLoadStep == 0) {
                    firstAdUnitId = SdkAppController.primaryInterstitialId;
                } else if (firstLoadStep == 1) {
                    firstAdUnitId = SdkAppController.backupInterstitialId;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The guard makes repeat calls do nothing while a load is pending or an ad is held,
            // though the unit id above is still refreshed.
            if (primaryAd == null && !primaryLoading) {
                primaryLoading = true;
                try {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    InterstitialAd.load(context, firstAdUnitId, adRequest,
                            new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                    primaryAd = interstitialAd;
                                    // Leaving the flag true marks this ad as ready for
                                    // showInterstitial.
                                    primaryLoading = true;
                                    // The listener empties the slot on dismissal or a show
                                    // failure, so the next loadPrimaryAd call can refill it.
                                    primaryAd.setFullScreenContentCallback(new PrimaryAdListener());
                                }

                                @Override
                                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                    // Clearing the flag first lets the nested loadPrimaryAd pass
                                    // its guard. Example: the main unit fails at step 0, the step
                                    // becomes 1 and the retry uses backupInterstitialId; if that
                                    // fails too, the Facebook primary slot is loaded and the step
                                    // stays 1, so later calls use the backup unit until
                                    // showInterstitial resets it.
                                    primaryLoading = false;
                                    // Retry with the backup unit, then fall back to Facebook
                                    if (firstLoadStep == 0) {
                                        firstLoadStep = firstLoadStep + 1;
                                        loadPrimaryAd(context);
                                    } else if (firstLoadStep == 1) {
                                        FacebookInterstitialLoader.loadPrimaryFbAd(context);
                                    }
                                }

                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void loadSecondaryAd(final Context context) {
        if (SdkAppController.secondaryFeatureFlag.equalsIgnoreCase("on")) {
            try {
                // Step 0 uses the main ad unit, step 1 the backup one
                if (secondLoadStep == 0) {
                    secondAdUnitId = SdkAppController.primaryInterstitialId;
                } else if (secondLoadStep == 1) {
                    secondAdUnitId = SdkAppController.backupInterstitialId;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (secondaryAd == null && !secondaryLoading) {
                secondaryLoading = true;
                try {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    InterstitialAd.load(context, secondAdUnitId, adRequest,
                            new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                    secondaryAd = interstitialAd;
                                    secondaryLoading = true;
                                    secondaryAd.setFullScreenContentCallback(new SecondaryAdListener());
                                }

                                @Override
                                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                    // Same ladder as the primary slot, ending in the Facebook
                                    // secondary slot.
                                    secondaryLoading = false;
                                    // Retry with the backup unit, then fall back to Facebook
                                    if (secondLoadStep == 0) {
                                        secondLoadStep = secondLoadStep + 1;
                                        loadSecondaryAd(context);
                                    } else if (secondLoadStep == 1) {
                                        FacebookInterstitialLoader.loadSecondaryFbAd(context);
                                    }
                                }

                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Whatever listener was set before is dropped here, so callers can't get their own close
     * notification through this method.
     */
    public static void showInterstitial(final Context context) {

        closeCallback = new AdCloseListener() {
            @Override
            public void onAdClosed() {
            }
        };

        if (SdkAppController.secondaryFeatureFlag.equalsIgnoreCase("on")) {
            // A launchCount of 0 skips both showing and counting, and also keeps the modulo below
            // from dividing by zero.
            if (SdkAppController.launchCount != 0) {
                // Only every launchCount-th call tries to show an ad
                if ((showCounter % SdkAppController.launchCount) == 0) {
                    if (primaryAd != null && primaryLoading && adState.equals("StrClosed")) {
                        // The cast requires the caller to pass an Activity, which show() needs.
                        Activity activity = (Activity) context;
                        primaryAd.show(activity);
                        // The step reset makes the next primary load start at the main unit again,
                        // and the other slot is filled here so a second ad is ready after this one
                        // closes.
                        firstLoadStep = 0;
                        if (secondaryAd == null) {
                            loadSecondaryAd(context);
                        }
                    } else if (secondaryAd != null && secondaryLoading && adState.equals("StrClosed")) {
                        Activity activity = (Activity) context;
                        secondaryAd.show(activity);
                        secondLoadStep = 0;
                        if (primaryAd == null) {
                            loadPrimaryAd(context);
                        }
                    } else {
                        // Neither Google slot is ready: both ladders restart at the main unit and
                        // the primary slot reloads, while this call tries Facebook instead.
                        firstLoadStep = 0;
                        secondLoadStep = 0;
                        loadPrimaryAd(context);
                        // Sharing the callback makes a Facebook ad's dismissal or error run the
                        // same listener.
                        FacebookInterstitialLoader.closeCallback = closeCallback;
                        if (SdkAppController.secondaryFeatureFlag.equalsIgnoreCase("on")) {
                            if (SdkAppController.launchCount != 0) {
                                if (FacebookInterstitialLoader.primaryFbAd != null && FacebookInterstitialLoader.primaryFbLoaded && adState.equals("StrClosed")) {
                                    FacebookInterstitialLoader.primaryFbAd.show();
                                } else if (FacebookInterstitialLoader.secondaryFbAd != null && FacebookInterstitialLoader.secondaryFbLoaded && adState.equals("StrClosed")) {
                                    FacebookInterstitialLoader.secondaryFbAd.show();
                                } else if (SdkAppController.chromeTabsEnabled.equalsIgnoreCase("on") && adState.equals("StrClosed")) {
                                    Activity activity = (Activity) context;
                                    new InterstitialDialog(activity, FacebookInterstitialLoader.closeCallback).show();
                                } else {
                                    // With nothing to show, the callback runs at once, as if an ad
                                    // had closed.
                                    if (FacebookInterstitialLoader.closeCallback != null) {
                                        FacebookInterstitialLoader.closeCallback.onAdClosed();
                                    }
                                }
                            }
                        } else {
                            if (FacebookInterstitialLoader.closeCallback != null) {
                                FacebookInterstitialLoader.closeCallback.onAdClosed();
                            }
                        }
                    }
                }
                showCounter = showCounter + 1;
            }
        } else {
            // With the flag off nothing is loaded or counted, and the callback runs at once.
            if (closeCallback != null) {
                closeCallback.onAdClosed();
            }
        }
    }

}
