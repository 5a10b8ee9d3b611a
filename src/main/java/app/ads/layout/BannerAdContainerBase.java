/*
 * Abstract data-binding base for the banner ad container. It passes the binding component, root
 * and local field count on to ViewDataBinding, then stores a FrameLayout and a NativeAdLayout in
 * final public fields.
 */
package app.ads.layout;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.facebook.ads.NativeAdLayout;

public abstract class BannerAdContainerBase extends ViewDataBinding {
    public final FrameLayout bannerContainer;
    public final NativeAdLayout nativeBannerAdLayout;

    public BannerAdContainerBase(Object _bindingComponent, View _root,
                              int _localFieldCount,FrameLayout bannerContainer,
                              NativeAdLayout nativeBannerAdLayout
    ) {
        super( _bindingComponent, _root, _localFieldCount);
        this.bannerContainer = bannerContainer;
        this.nativeBannerAdLayout = nativeBannerAdLayout;
    }
}
