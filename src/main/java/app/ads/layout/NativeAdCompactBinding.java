/*
 * Binds the compact native ad layout, whose root is itself the NativeAdView. mapBindings fills
 * eight slots, and the private constructor casts them into the base constructor's order with slot
 * 0 becoming nativeAdView. It then clears that view's tag, records the binding on the root and
 * schedules a rebind. executeBindings and hasPendingBindings share mDirtyFlags under the lock on
 * this.
 */
package app.ads.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.karumi.dexter.R;

public class NativeAdCompactBinding extends NativeAdCompactBase {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    // view id -> index in the mapped bindings
    static {
        // Because the imported R is com.karumi.dexter.R, this id comes from that class, and every
        // other id names beauty.photoeditor.collagemaker.R in full.
        viewIdMap.put(R.id.icon, 1);
        viewIdMap.put(beauty.photoeditor.collagemaker.R.id.primary, 2);
        viewIdMap.put(beauty.photoeditor.collagemaker.R.id.rating_bar, 3);
        viewIdMap.put(beauty.photoeditor.collagemaker.R.id.secondary, 4);
        viewIdMap.put(beauty.photoeditor.collagemaker.R.id.media_view, 5);
        viewIdMap.put(beauty.photoeditor.collagemaker.R.id.body, 6);
        viewIdMap.put(beauty.photoeditor.collagemaker.R.id.cta, 7);
    }

    public long mDirtyFlags = -1L;

    public NativeAdCompactBinding(DataBindingComponent bindingComponent, View root
                    ) {
        // Eight slots are 0 for the NativeAdView root and 1 to 7 for the ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings( bindingComponent, root, 8, null, viewIdMap));
    }

    private NativeAdCompactBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super( bindingComponent, root, 0,
                (TextView) bindings[6],
               (TextView) bindings[7],
                (ImageView) bindings[1],
                (MediaView) bindings[5],
                (NativeAdView) bindings[0],
                (TextView) bindings[2],
                (RatingBar) bindings[3],
                (TextView) bindings[4]
                
                );
        // Unlike the layouts with a rootLayout field, here the root is reached through the base
        // field nativeAdView.
        this.nativeAdView.setTag( null);
        root.setTag( beauty.photoeditor.collagemaker.R.id.dataBinding,  this);
        // Set to 1 so hasPendingBindings() reports pending until executeBindings() resets it.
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
