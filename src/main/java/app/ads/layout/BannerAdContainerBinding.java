/*
 * Binds the banner ad container. mapBindings fills a three-slot array from the root view, and the
 * private constructor hands slots 1 and 2 to the base as bannerContainer and nativeBannerAdLayout
 * while keeping slot 0 as rootLayout. It then sets mDirtyFlags to 1 and calls requestRebind, whose
 * later executeBindings pass sets the flags back to 0.
 */
package app.ads.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import beauty.photoeditor.collagemaker.R;

import com.facebook.ads.NativeAdLayout;

public class BannerAdContainerBinding extends BannerAdContainerBase {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    // view id -> index in the mapped bindings
    static {
        viewIdMap.put(R.id.amNativeBannerAdContainer, 1);
        viewIdMap.put(R.id.fbNativeBannerAdContainer, 2);
    }

    // views
    public final LinearLayout rootLayout;

    public long mDirtyFlags = -1L;

    public BannerAdContainerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings( bindingComponent, root, 3, null, viewIdMap));
    }

    private BannerAdContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super( bindingComponent, root, 0,
                (FrameLayout) bindings[1]
                , (NativeAdLayout) bindings[2]
                );
        // Slot 0 holds the root layout, because no id in viewIdMap maps to 0. If the layout lacks
        // one of the two ids, that slot and its base field are null.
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
