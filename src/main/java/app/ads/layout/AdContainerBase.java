/*
 * Abstract data-binding base that keeps two ad containers, a FrameLayout and a NativeAdLayout, as
 * final public fields, which a subclass fills from its mapped view array through this constructor.
 */
package app.ads.layout;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.facebook.ads.NativeAdLayout;

public abstract class AdContainerBase extends ViewDataBinding {
    public final FrameLayout adContainer;
    public final NativeAdLayout nativeAdLayout;

    public AdContainerBase(Object _bindingComponent, View _root,
                              int _localFieldCount,FrameLayout adContainer,
                              NativeAdLayout nativeAdLayout
    ) {
        super( _bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.nativeAdLayout = nativeAdLayout;
    }
}
