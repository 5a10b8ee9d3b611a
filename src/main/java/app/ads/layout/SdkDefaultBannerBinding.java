/*
 * Abstract data-binding base for the native banner container.
 * SdkDefaultAdsContainerNativeBannerBinding extends it and binds the root frame.
 */
package app.ads.layout;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the native banner placeholder frame; it adds no fields of its own.
 */
public abstract class SdkDefaultBannerBinding extends ViewDataBinding {
    public SdkDefaultBannerBinding(Object _bindingComponent, View _root,
                         int _localFieldCount) {
        // Hands the observed-field count on unchanged; the subclass passes zero.
        super( _bindingComponent, _root, _localFieldCount);
    }
}
