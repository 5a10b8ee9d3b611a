/*
 * Binds the large template layout. mapBindings fills two slots: slot 1 becomes the base
 * templateView and slot 0 the LinearLayout root. The binding then tags the root with itself, sets
 * one dirty bit and calls requestRebind, so a later executeBindings can clear it.
 */
package app.ads.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import beauty.photoeditor.collagemaker.R;

import com.sdk.ads.ads.TemplateView;

public class TemplateLargeBinding extends TemplateBase {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    // view id -> index in the mapped bindings
    static {
        viewIdMap.put(R.id.my_template_large, 1);
    }

    // views
    public final LinearLayout rootLayout;

    /**
     * Starts with every bit set; the constructor narrows it to 1.
     */
    public long mDirtyFlags = -1L;

    public TemplateLargeBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots hold the root at index 0 and my_template_large at index 1, the only entry in
        // viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings( bindingComponent, root, 2, null, viewIdMap));
    }

    private TemplateLargeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super( bindingComponent, root, 0,
                (TemplateView) bindings[1]);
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
