// Stand-in for Facebook Audience Network's com.facebook.ads.NativeAdBase and its load config
// (NativeAdLoadConfigBuilder, NativeLoadAdConfig): loadAd reports, on the next main-looper turn,
// onAdLoaded for a non-empty placement id and onError with an AdError for an empty one. A loaded
// ad's texts are made from its placement id; once its view is registered, the impression is logged
// to the same listener on the next main-looper turn.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public abstract class NativeAdBase implements Ad {
    protected final String placementId;
    private NativeAdListener listener;

    public NativeAdBase(Context context, String placementId) {
        this.placementId = placementId;
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
    }

    public void loadAd(NativeLoadAdConfig config) {
        listener = config.listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (config.listener == null) {
                return;
            }
            if (TextUtils.isEmpty(placementId)) {
                config.listener.onError(this, new AdError("Placement ID is empty."));
            } else {
                config.listener.onAdLoaded(this);
            }
        });
    }

    protected void logImpression() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onLoggingImpression(this));
    }

    /**
     * Always false, so an ad here never goes stale; the SDK reports true once a loaded ad has
     * expired.
     */
    public boolean isAdInvalidated() {
        return false;
    }

    /**
     * Empty body; the SDK detaches the ad from the views it was registered with.
     */
    public void unregisterView() {
    }

    public String getAdvertiserName() {
        return "Advertiser " + placementId;
    }

    public String getAdBodyText() {
        return "Body " + placementId;
    }

    public String getAdSocialContext() {
        return "Social context " + placementId;
    }

    /**
     * Always true here; in the SDK the answer depends on the loaded ad.
     */
    public boolean hasCallToAction() {
        return true;
    }

    public String getAdCallToAction() {
        return "Call to action " + placementId;
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    public static class NativeAdLoadConfigBuilder {
        private NativeAdListener listener;

        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return new NativeLoadAdConfig(listener);
        }
    }

    public static class NativeLoadAdConfig {
        final NativeAdListener listener;

        NativeLoadAdConfig(NativeAdListener listener) {
            this.listener = listener;
        }
    }
}
