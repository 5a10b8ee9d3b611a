/*
 * Binds the store-style native ad layout. mapBindings fills thirteen slots from the root view
 * using viewIdMap. The private constructor casts twelve of them into the base order, keeps slot 0
 * as rootLayout, clears its tag, records the binding on the root under R.id.dataBinding and
 * requests a rebind. mDirtyFlags is the only changing state and is touched only inside blocks
 * synchronized on this.
 */
package app.ads.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import beauty.photoeditor.collagemaker.R;

public class NativeAdStoreBinding extends NativeAdStoreBase {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    // view id -> index in the mapped bindings
    static {
        viewIdMap.put(R.id.ll_full_native_banner, 1);
        viewIdMap.put(R.id.cv_media, 2);
        viewIdMap.put(R.id.media_view, 3);
        // The icon id comes from com.karumi.dexter.R; the unqualified R in the other entries is
        // the imported app R.
        viewIdMap.put(com.karumi.dexter.R.id.icon, 4);
        viewIdMap.put(R.id.tv_id_tag, 5);
        viewIdMap.put(R.id.primary, 6);
        viewIdMap.put(R.id.ad_advertiser, 7);
        viewIdMap.put(R.id.rating_bar, 8);
        viewIdMap.put(R.id.body, 9);
        viewIdMap.put(R.id.ad_price, 10);
        viewIdMap.put(R.id.ad_store, 11);
        viewIdMap.put(R.id.cta, 12);
    }

    // views
    public final LinearLayout rootLayout;

    public long mDirtyFlags = -1L;

    public NativeAdStoreBinding(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots are index 0 for the root and 1 to 12, the highest being cta.
        this(bindingComponent, root, ViewDataBinding.mapBindings( bindingComponent, root, 13, null, viewIdMap));
    }

    private NativeAdStoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first three arguments are the advertiser, price and store TextViews from slots 7, 10
        // and 11, matching adAdvertiserView, adPriceView and adStoreView. The Button cta comes
        // from slot 12, and a view whose type differs from its cast fails here.
        super( bindingComponent, root, 0
                , (TextView) bindings[7],
                (TextView) bindings[10]
                , (TextView) bindings[11],
                (TextView) bindings[9],
                (Button) bindings[12],
                (CardView) bindings[2]
                , (ImageView) bindings[4]
                , (LinearLayout) bindings[1],
                (ImageView) bindings[3],
                (TextView) bindings[6],
                (RatingBar) bindings[8],
                (TextView) bindings[5]

                );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag( null);
        root.setTag( R.id.dataBinding,  this);
        // Set to 1 so hasPendingBindings() reports pending until executeBindings() clears it.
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
