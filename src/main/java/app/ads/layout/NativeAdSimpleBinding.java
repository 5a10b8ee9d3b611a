/*
 * Binds the simple native ad layout, whose root is the NativeAdView. mapBindings fills nine slots
 * keyed by viewIdMap, and the private constructor casts them into the base order with slot 0 as
 * nativeAdView. It clears that view's tag, stores the binding on the root and marks it dirty, so
 * the later executeBindings pass from requestRebind can reset the flag.
 */
package app.ads.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import beauty.photoeditor.collagemaker.R;

import com.google.android.gms.ads.nativead.NativeAdView;

public class NativeAdSimpleBinding extends NativeAdSimpleBase {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    // view id -> index in the mapped bindings
    static {
        viewIdMap.put(R.id.cv_icon, 1);
        // The imported R is the app's own, so the icon id is named explicitly through
        // com.karumi.dexter.R.
        viewIdMap.put(com.karumi.dexter.R.id.icon, 2);
        viewIdMap.put(R.id.primary, 3);
        viewIdMap.put(R.id.tv_id_tag, 4);
        viewIdMap.put(R.id.secondary, 5);
        viewIdMap.put(R.id.rating_bar, 6);
        viewIdMap.put(R.id.body, 7);
        viewIdMap.put(R.id.cta, 8);
    }

    public long mDirtyFlags = -1L;

    public NativeAdSimpleBinding(DataBindingComponent bindingComponent, View root
    ) {
        // Nine slots are the root at 0 plus indices 1 to 8, ending with cta.
        this(bindingComponent, root, ViewDataBinding.mapBindings( bindingComponent, root, 9, null, viewIdMap));
    }

    private NativeAdSimpleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // body and cta come from slots 7 and 8 and the NativeAdView from slot 0, matching the base
        // constructor's parameter order.
        super( bindingComponent, root, 0,
                (TextView) bindings[7],
                (TextView) bindings[8],
                (CardView) bindings[1],
                (ImageView) bindings[2],
                (NativeAdView) bindings[0],
                (TextView) bindings[3],
                (RatingBar) bindings[6],
                (TextView) bindings[5],
                (TextView) bindings[4]

        );
        this.nativeAdView.setTag( null);
        root.setTag( R.id.dataBinding,  this);
        // Pending bit set to 1; executeBindings() clears it and hasPendingBindings() reports it.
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
