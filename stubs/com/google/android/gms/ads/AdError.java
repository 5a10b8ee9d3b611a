// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdError (no registry serves the SDK):
// an error, made with its message.
package com.google.android.gms.ads;

public class AdError {
    public AdError(String message) {
    }
}
