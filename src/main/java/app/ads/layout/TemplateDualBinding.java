/*
 * Binds the dual template layout. mapBindings fills five slots from the root, and the private
 * constructor sends the large card and template from slots 3 and 4 and the small ones from slots 1
 * and 2 to the base. It keeps slot 0 as rootLayout, registers on the root and schedules a rebind
 * that clears mDirtyFlags.
 */
package app.ads.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import beauty.photoeditor.collagemaker.R;

import com.sdk.ads.ads.TemplateView;

public class TemplateDualBinding extends TemplateDualBase {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    // view id -> index in the mapped bindings
    static {
        viewIdMap.put(R.id.cardSmallTemplate, 1);
        viewIdMap.put(R.id.my_template_small, 2);
        viewIdMap.put(R.id.cardLargeTemplate, 3);
        viewIdMap.put(R.id.my_template_large, 4);
    }

    // views
    public final LinearLayout rootLayout;

    public long mDirtyFlags = -1L;

    public TemplateDualBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings( bindingComponent, root, 5, null, viewIdMap));
    }

    private TemplateDualBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order lists large before small, the reverse of viewIdMap, so each cast picks
        // its slot by id: cardLargeTemplate 3, cardSmallTemplate 1, my_template_large 4,
        // my_template_small 2.
        super( bindingComponent, root, 0,
                (LinearLayout) bindings[3],
                (LinearLayout) bindings[1],
                (TemplateView) bindings[4]
                , (TemplateView) bindings[2]
                );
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
