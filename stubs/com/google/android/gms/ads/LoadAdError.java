// Stand-in for Google Mobile Ads' com.google.android.gms.ads.LoadAdError: the error a failed load
// reports. The stand-in's loads report it as e.f.b.c.a.m_2, its short name.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
