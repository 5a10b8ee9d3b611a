/*
 * Binds a layout whose only view is a FrameLayout root, so no id map is needed. The root is the
 * only view kept, after which the binding registers itself on that root and requests a rebind that
 * clears its dirty flag.
 */
package app.ads.layout;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import beauty.photoeditor.collagemaker.R;

public class FrameBinding extends FrameBase {

    // views
    public final FrameLayout rootLayout;

    public long mDirtyFlags = -1L;

    public FrameBinding(DataBindingComponent bindingComponent, View root) {
        // With one slot and a null id map, mapBindings fills only index 0, the root, since no
        // other view is looked up by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings( bindingComponent, root, 1, null, null));
    }

    private FrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super( bindingComponent, root, 0);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag( null);
        root.setTag( R.id.dataBinding,  this);
        synchronized(this) {
                    this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Clears every pending bit, so hasPendingBindings() returns false afterwards.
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
