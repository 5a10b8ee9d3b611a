// Stand-in for Facebook Audience Network's com.facebook.ads.AdOptionsView: a plain FrameLayout
// made for an ad and its layout.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdOptionsView extends FrameLayout {
    public AdOptionsView(Context context, NativeAdBase nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
