/*
 * Data binding for the promo native banner layout. mapBindings walks the view tree once, putting
 * the root LinearLayout at index 0 and every id in viewIdMap at its index, and the private
 * constructor casts each slot and hands the views to NativeAdMinimalBase. There are no variables,
 * so the pending pass set at construction only clears its flag.
 */
package app.ads.sdk.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ads.layout.NativeAdMinimalBase;

import beauty.photoeditor.collagemaker.R;

public class PromoNativeBannerAdViewBinding extends NativeAdMinimalBase {

    /**
     * Ten ids take indices 1 to 10, and 0 is the root LinearLayout. icon comes from the
     * com.karumi.dexter R class.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    // view id -> index in the mapped bindings
    static {
        // An index here and the matching cast in the private constructor must change together. For
        // example, ad_advertiser at 5 goes in as a TextView and cta at 10 as a Button, so a wrong
        // index throws ClassCastException.
        viewIdMap.put(R.id.ll_full_native_banner, 1);
        viewIdMap.put(com.karumi.dexter.R.id.icon, 2);
        viewIdMap.put(R.id.tv_id_tag, 3);
        viewIdMap.put(R.id.primary, 4);
        viewIdMap.put(R.id.ad_advertiser, 5);
        viewIdMap.put(R.id.rating_bar, 6);
        viewIdMap.put(R.id.body, 7);
        viewIdMap.put(R.id.ad_price, 8);
        viewIdMap.put(R.id.ad_store, 9);
        viewIdMap.put(R.id.cta, 10);
    }

    // views
    public final LinearLayout rootLayout;

    /**
     * Nonzero while the first pass is pending; executeBindings sets it to 0.
     */
    public long mDirtyFlags = -1L;

    /**
     * The slot count, 11, is one more than the highest index in viewIdMap, 10, so both must grow
     * together.
     */
    public PromoNativeBannerAdViewBinding(DataBindingComponent bindingComponent, View root) {
        // 11 slots: root at 0 plus indices 1 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings( bindingComponent, root, 11, null, viewIdMap));
    }

    private PromoNativeBannerAdViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows NativeAdMinimalBase's parameters.
        super( bindingComponent, root, 0
                , (TextView) bindings[5],
                (TextView) bindings[8]
                , (TextView) bindings[9],
                (TextView) bindings[7],
                (Button) bindings[10]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[1],
                (TextView) bindings[4],
                (RatingBar) bindings[6],
                (TextView) bindings[3]

                );
        // Index 0 holds the root, which mapBindings fills without an entry in viewIdMap.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag( null);
        root.setTag( R.id.dataBinding,  this);
        synchronized(this) {
                    this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
