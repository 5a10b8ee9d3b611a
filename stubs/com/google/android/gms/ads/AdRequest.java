// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdRequest and its Builder. The
// stand-in's loads do not look at the request.
package com.google.android.gms.ads;

public class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
