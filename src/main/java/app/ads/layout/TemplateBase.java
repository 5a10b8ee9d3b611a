/*
 * Abstract data-binding base holding one TemplateView, from com.sdk.ads.ads, as a final public
 * field set after the ViewDataBinding constructor runs.
 */
package app.ads.layout;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.sdk.ads.ads.TemplateView;

public abstract class TemplateBase extends ViewDataBinding {
    public final TemplateView templateView;

    public TemplateBase(Object _bindingComponent, View _root,
                         int _localFieldCount, TemplateView templateView
    ) {
        super( _bindingComponent, _root, _localFieldCount);
        this.templateView = templateView;
    }
}
