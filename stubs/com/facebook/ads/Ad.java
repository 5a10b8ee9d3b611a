// Stand-in for Facebook Audience Network's com.facebook.ads.Ad (no registry serves the SDK): the ad
// an ad listener is told about.
package com.facebook.ads;

public interface Ad {
}
