/*
 * Abstract data-binding base with no view fields that only forwards its three constructor
 * arguments to ViewDataBinding.
 */
package app.ads.layout;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBase extends ViewDataBinding {
    public FrameBase(Object _bindingComponent, View _root,
                         int _localFieldCount) {
        super( _bindingComponent, _root, _localFieldCount);
    }
}
