/*
 * Abstract data-binding base for the card layout that hands the binding component, root and local
 * field count to ViewDataBinding. Its fourteen view parameters, one of them a GifImageView from
 * the pl.droidsonroids.gif library, must keep the order in which CardLayoutBinding casts them out
 * of its mapped array.
 */
package app.ads.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import pl.droidsonroids.gif.GifImageView;

public abstract class CardLayoutBase extends ViewDataBinding {
    public CardLayoutBase(Object _bindingComponent, View _root,
                              int _localFieldCount, CardView imgCloseCardView,
                              CardView ccCardView, LinearLayout cTopLayout,
                              GifImageView dddGifImageView, TextView ivThumView,
                              LinearLayout llLayout, LinearLayout llLayoutLL,
                              ImageView mBannerView, RelativeLayout mCardLayout,
                              RelativeLayout mRelativeLayout, TextView mTextView,
                              TextView mText1View, TextView mText2View,
                              RelativeLayout rlCloseLayout
    ) {
        super( _bindingComponent, _root, _localFieldCount);
    }
}
