/*
 * A FrameLayout whose content is an inflated ad template containing a NativeAdView with the id
 * native_ad_view. setNativeAd copies the ad's headline, advertiser, body and call to action into
 * the template's text views, registers those views and the optional media view with the
 * NativeAdView, and only then binds the ad. setStyles only stores the style it is given.
 */
package com.sdk.ads.ads;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import ads.preload.NativeAdStyle;

import beauty.photoeditor.collagemaker.R;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * A native ad template: inflates the layout named by its gnt_template_type attribute (the medium
 * template when none is given) and fills it from a native ad.
 */
public class TemplateView extends FrameLayout {

    public NativeAdStyle styles;
    public final NativeAdView nativeAdView;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.TemplateView);
        int templateLayout = attributes.getResourceId(R.styleable.TemplateView_gnt_template_type, R.layout.native_template_medium);
        // The TypedArray is recycled as soon as the layout id is read, as the platform requires.
        attributes.recycle();
        LayoutInflater.from(context).inflate(templateLayout, this);
        // Every template layout must contain native_ad_view, since setNativeAd calls methods on
        // this view.
        nativeAdView = (NativeAdView) findViewById(R.id.native_ad_view);
    }

    public void setStyles(NativeAdStyle styles) {
        this.styles = styles;
    }

    public void setNativeAd(NativeAd nativeAd) {
        // The ids are looked up on each call, so every template used needs primary, secondary,
        // body and cta text views.
        TextView primary = (TextView) findViewById(R.id.primary);
        TextView secondary = (TextView) findViewById(R.id.secondary);
        TextView body = (TextView) findViewById(R.id.body);
        TextView cta = (TextView) findViewById(R.id.cta);
        primary.setText(nativeAd.getHeadline());
        secondary.setText(nativeAd.getAdvertiser());
        body.setText(nativeAd.getBody());
        cta.setText(nativeAd.getCallToAction());
        nativeAdView.setHeadlineView(primary);
        nativeAdView.setAdvertiserView(secondary);
        nativeAdView.setBodyView(body);
        nativeAdView.setCallToActionView(cta);
        // The small template has no media view: null is passed then.
        nativeAdView.setMediaView((MediaView) findViewById(R.id.media_view));
        // Binding comes last: the NativeAdView has to know its asset views before setNativeAd so
        // that clicks and impressions are tied to them.
        nativeAdView.setNativeAd(nativeAd);
    }
}
