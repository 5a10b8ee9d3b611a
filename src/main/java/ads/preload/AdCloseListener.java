/*
 * Single callback that InterstitialContentCallback and InterstitialDialog call once their ad is
 * gone, so the waiting screen can move on.
 */
package ads.preload;

/**
 * Told when a full-screen ad (or the promo dialog standing in for one) is finished, so the caller
 * can go on.
 */
public interface AdCloseListener {
    void onAdClosed();
}
