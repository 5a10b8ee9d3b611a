/*
 * Listener that turns a loaded native ad into a view. It inflates the given layout, fills the
 * headline, advertiser, body and call-to-action texts, registers those views and the media view
 * with the NativeAdView, and swaps the result into the container. Subclasses only choose the
 * layout.
 */
package ads.preload;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import beauty.photoeditor.collagemaker.R;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Puts a loaded AdMob native ad, laid out in ad_unit_admob_med (or the layout a subclass names, whose
 * root is the NativeAdView), into a screen's ad container.
 */
public class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {

    public final LayoutInflater inflater;
    public final ViewGroup container;
    public final int layoutId;

    public NativeAdLoadedListener(LayoutInflater inflater, ViewGroup container) {
        this(inflater, container, R.layout.ad_unit_admob_med);
    }

    public NativeAdLoadedListener(LayoutInflater inflater, ViewGroup container, int layoutId) {
        this.inflater = inflater;
        this.container = container;
        this.layoutId = layoutId;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // The container is passed as parent only to build layout parameters. attachToRoot is false
        // because the view is added by hand below.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, container, false);
        // The cast needs the layout's root to be a NativeAdView. Any other root throws
        // ClassCastException.
        NativeAdView adView = (NativeAdView) binding.getRoot();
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
        adView.setMediaView((MediaView) adView.findViewById(R.id.media_view));
        // Comes after the asset views are registered, so the SDK knows which views belong to this
        // ad.
        adView.setNativeAd(nativeAd);
        // The loaded ad takes the place of the placeholder the container holds.
        container.removeAllViews();
        container.addView(binding.getRoot());
    }
}
