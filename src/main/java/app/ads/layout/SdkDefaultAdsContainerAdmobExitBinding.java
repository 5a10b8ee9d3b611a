/*
 * Data binding for the exit ad placeholder. It binds only its root FrameLayout and has no
 * variables. Construction marks one pending pass, requestRebind schedules it, and executeBindings
 * clears the flag without touching any view.
 */
package app.ads.layout;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import beauty.photoeditor.collagemaker.R;

public class SdkDefaultAdsContainerAdmobExitBinding extends AdmobExitContainerBinding {

    // views
    public final FrameLayout rootLayout;

    /**
     * Nonzero while a pass is pending. It is -1 only before the constructor sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public SdkDefaultAdsContainerAdmobExitBinding(DataBindingComponent bindingComponent, View root) {
        // One slot and no id map, so only the root FrameLayout at index 0 is bound.
        this(bindingComponent, root, ViewDataBinding.mapBindings( bindingComponent, root, 1, null, null));
    }

    private SdkDefaultAdsContainerAdmobExitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super( bindingComponent, root, 0);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag( null);
        root.setTag( R.id.dataBinding,  this);
        // Written under the same lock that executeBindings and hasPendingBindings use to read and
        // clear it.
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
            // True from construction until the scheduled executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
