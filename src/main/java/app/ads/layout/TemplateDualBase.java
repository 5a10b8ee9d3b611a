/*
 * Abstract data-binding base for a layout with a large and a small ad template, each TemplateView
 * paired with its LinearLayout card. All four are final public fields assigned after
 * ViewDataBinding's constructor, in the order TemplateDualBinding passes them: large card, small
 * card, large template, small template.
 */
package app.ads.layout;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.sdk.ads.ads.TemplateView;

public abstract class TemplateDualBase extends ViewDataBinding {
    public final LinearLayout largeCardLayout;
    public final LinearLayout smallCardLayout;
    public final TemplateView largeTemplateView;
    public final TemplateView smallTemplateView;

    public TemplateDualBase(Object _bindingComponent, View _root,
                               int _localFieldCount,LinearLayout largeCardLayout,
                               LinearLayout smallCardLayout, TemplateView largeTemplateView
                               , TemplateView smallTemplateView
                               ) {
        super( _bindingComponent, _root, _localFieldCount);
        this.largeCardLayout = largeCardLayout;
        this.smallCardLayout = smallCardLayout;
        this.largeTemplateView = largeTemplateView;
        this.smallTemplateView = smallTemplateView;
    }
}
