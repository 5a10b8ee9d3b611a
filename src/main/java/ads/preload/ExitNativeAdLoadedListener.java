/*
 * Native-ad listener for the exit sheet that reuses NativeAdLoadedListener's binding and only
 * swaps the layout it inflates.
 */
package ads.preload;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import beauty.photoeditor.collagemaker.R;

/**
 * Puts a loaded AdMob native ad, laid out in ad_unit_admob_med_exit, into the exit sheet's container.
 */
public class ExitNativeAdLoadedListener extends NativeAdLoadedListener {

    public ExitNativeAdLoadedListener(LayoutInflater inflater, ViewGroup container) {
        // The exit layout's root must be a NativeAdView holding the primary, secondary, body, cta
        // and media_view ids, because the parent binds them.
        super(inflater, container, R.layout.ad_unit_admob_med_exit);
    }
}
