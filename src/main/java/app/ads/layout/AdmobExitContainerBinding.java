/*
 * Abstract data-binding base for the exit ad container. SdkDefaultAdsContainerAdmobExitBinding
 * extends it and binds the root frame.
 */
package app.ads.layout;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the exit-sheet placeholder frame; it adds no fields of its own.
 */
public abstract class AdmobExitContainerBinding extends ViewDataBinding {
    public AdmobExitContainerBinding(Object _bindingComponent, View _root,
                         int _localFieldCount) {
        // Passes the observed-field count through unchanged; the subclass gives zero.
        super( _bindingComponent, _root, _localFieldCount);
    }
}
