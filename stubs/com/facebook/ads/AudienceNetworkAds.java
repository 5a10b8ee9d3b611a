// Stand-in for Facebook Audience Network's com.facebook.ads.AudienceNetworkAds: initialize records
// that it ran; nothing touches a network.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }
}
