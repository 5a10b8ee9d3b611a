/*
 * Native-ad listener for banner slots that reuses NativeAdLoadedListener's binding and only swaps
 * in a smaller layout, which must keep the same view ids.
 */
package ads.preload;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import beauty.photoeditor.collagemaker.R;

/**
 * Puts a loaded AdMob native ad, laid out in the small ad_unit_admob_small, into a banner container.
 */
public class NativeBannerLoadedCallback extends NativeAdLoadedListener {

    public NativeBannerLoadedCallback(LayoutInflater inflater, ViewGroup container) {
        super(inflater, container, R.layout.ad_unit_admob_small);
    }
}
