// Stand-in for Google Mobile Ads' com.google.android.gms.ads.initialization.AdapterStatus: a
// mediation adapter's description and latency.
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    String getDescription();

    int getLatency();
}
