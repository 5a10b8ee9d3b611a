/*
 * Abstract data-binding base for the banner layout that forwards the binding component, root view
 * and local field count to ViewDataBinding. Its twelve view parameters arrive in the order
 * BannerLayoutBinding casts them from its mapped array, so the parameter order and those casts
 * must change together.
 */
package app.ads.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class BannerLayoutBase extends ViewDataBinding {
    public BannerLayoutBase(Object _bindingComponent, View _root,
                                int _localFieldCount, CardView imgCloseCardView,
                                CardView ccCardView, TextView ivThumView,
                                LinearLayout llLayout, ImageView mBannerView,
                                ImageView mLogoView, LinearLayout mRelativeLayout,
                                TextView mTextView, TextView mText1View,
                                TextView mText2View, RelativeLayout rlCloseLayout,
                                RelativeLayout rrLayout
    ) {
        super( _bindingComponent, _root, _localFieldCount);
    }
}
