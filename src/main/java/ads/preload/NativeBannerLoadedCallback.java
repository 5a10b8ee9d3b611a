package ads.preload;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.ads.layout.NativeAdSimpleBase;

import beauty.photoeditor.collagemaker.R;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Puts a loaded AdMob native ad, laid out in the small ad_unit_admob_small, into a banner container.
 */
public class NativeBannerLoadedCallback implements NativeAd.OnNativeAdLoadedListener {

    public final LayoutInflater inflater;
    public final ViewGroup container;

    public NativeBannerLoadedCallback(LayoutInflater inflater, ViewGroup container) {
        this.inflater = inflater;
        this.container = container;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdSimpleBase binding = DataBindingUtil.inflate(inflater, R.layout.ad_unit_admob_small, container, false);
        NativeAdView adView = binding.nativeAdView;
        TextView primary = (TextView) adView.findViewById(R.id.primary);
        TextView secondary = (TextView) adView.findViewById(R.id.secondary);
        TextView body = (TextView) adView.findViewById(R.id.body);
        TextView cta = (TextView) adView.findViewById(R.id.cta);
        primary.setText(nativeAd.getHeadline());
        secondary.setText(nativeAd.getAdvertiser());
        body.setText(nativeAd.getBody());
        cta.setText(nativeAd.getCallToAction());
        adView.setHeadlineView(primary);
        adView.setAdvertiserView(secondary);
        adView.setBodyView(body);
        adView.setCallToActionView(cta);
        adView.setNativeAd(nativeAd);
        // The loaded ad takes the place of the placeholder the container holds.
        container.removeAllViews();
        container.addView(binding.c);
    }
}
