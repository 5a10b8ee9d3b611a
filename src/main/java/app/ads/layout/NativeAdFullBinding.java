/*
 * Binds the full native ad layout, whose root is the NativeAdView. The public constructor has
 * mapBindings fill eleven slots from viewIdMap. The private constructor casts them into the base
 * order, so slot 0 becomes nativeAdView, then clears its tag and stores the binding on the root
 * under R.id.dataBinding. It sets one dirty bit before requestRebind schedules executeBindings to
 * reset it.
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

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public class NativeAdFullBinding extends NativeAdFullBase {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    // view id -> index in the mapped bindings
    static {
        viewIdMap.put(R.id.cv_media, 1);
        viewIdMap.put(R.id.media_view, 2);
        viewIdMap.put(R.id.cv_icon, 3);
        // The icon id is the only one read from com.karumi.dexter.R; every other id uses the
        // imported beauty.photoeditor.collagemaker.R.
        viewIdMap.put(com.karumi.dexter.R.id.icon, 4);
        viewIdMap.put(R.id.tv_id_tag, 5);
        viewIdMap.put(R.id.primary, 6);
        viewIdMap.put(R.id.rating_bar, 7);
        viewIdMap.put(R.id.secondary, 8);
        viewIdMap.put(R.id.body, 9);
        viewIdMap.put(R.id.cta, 10);
    }

    public long mDirtyFlags = -1L;

    public NativeAdFullBinding(DataBindingComponent bindingComponent, View root
                    ) {
        // Eleven slots are index 0 for the root and 1 through 10 for cv_media up to cta.
        this(bindingComponent, root, ViewDataBinding.mapBindings( bindingComponent, root, 11, null, viewIdMap));
    }

    private NativeAdFullBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order, not slot order: body is slot 9 and cta slot
        // 10, while cvMedia is slot 1 and tvIdTag slot 5.
        super( bindingComponent, root, 0,
                (TextView) bindings[9],
               (TextView) bindings[10],
                (CardView) bindings[3],
                (CardView) bindings[1],
                (ImageView) bindings[4],
                (MediaView) bindings[2],
                
                (NativeAdView) bindings[0],
                (TextView) bindings[6],
                (RatingBar) bindings[7],
                (TextView) bindings[8],
                (TextView) bindings[5]
                
                );
        this.nativeAdView.setTag( null);
        root.setTag( R.id.dataBinding,  this);
        // Starts at 1 so hasPendingBindings() reports pending until executeBindings() resets it to 0.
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
