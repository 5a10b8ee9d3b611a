/*
 * Tracks the shown Google ad of InterstitialManager's secondary slot: showing sets adState to
 * "StrOpen" and drops the ready flag, while dismissal or a show failure empties the slot, restores
 * "StrClosed" and runs closeCallback if it is set.
 */
package ads.preload;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class SecondaryAdListener extends FullScreenContentCallback {

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        InterstitialManager.secondaryLoading = false;
        // An ad that failed to show is discarded, so the next loadSecondaryAd call passes its null
        // guard and fetches a new one.
        InterstitialManager.secondaryAd = null;
        if (InterstitialManager.closeCallback != null) {
            InterstitialManager.closeCallback.onAdClosed();
        }
        InterstitialManager.adState = "StrClosed";
    }

    @Override
    public void onAdShowedFullScreenContent() {
        InterstitialManager.secondaryLoading = false;
        InterstitialManager.adState = "StrOpen";
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        InterstitialManager.secondaryAd = null;
        InterstitialManager.secondaryLoading = false;
        InterstitialManager.adState = "StrClosed";
        if (InterstitialManager.closeCallback != null) {
            InterstitialManager.closeCallback.onAdClosed();
        }
    }


    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdImpression() {
    }

}
