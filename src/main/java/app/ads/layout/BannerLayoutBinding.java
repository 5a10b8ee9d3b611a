/*
 * Binds the banner layout. The public constructor has mapBindings collect the root's tree into
 * thirteen slots keyed by viewIdMap. The private constructor casts twelve of them into the base
 * constructor's parameter order, keeps slot 0 as rootLayout and tags the root with this binding.
 * Setting mDirtyFlags to 1 and calling requestRebind leaves a pending pass, and its
 * executeBindings clears the flags.
 */
package app.ads.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import beauty.photoeditor.collagemaker.R;

public class BannerLayoutBinding extends BannerLayoutBase {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    // view id -> index in the mapped bindings
    static {
        viewIdMap.put(R.id.mRelative, 1);
        viewIdMap.put(R.id.rlClose, 2);
        viewIdMap.put(R.id.ImgClose, 3);
        viewIdMap.put(R.id.cc, 4);
        viewIdMap.put(R.id.mLogo, 5);
        viewIdMap.put(R.id.ll, 6);
        viewIdMap.put(R.id.mText, 7);
        viewIdMap.put(R.id.mText1, 8);
        viewIdMap.put(R.id.rr, 9);
        viewIdMap.put(R.id.mBanner, 10);
        viewIdMap.put(R.id.mText2, 11);
        viewIdMap.put(R.id.ivThum, 12);
    }

    // views
    public final RelativeLayout rootLayout;

    public long mDirtyFlags = -1L;

    public BannerLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots is one more than the highest mapped index, 12 for ivThum, which leaves
        // slot 0 for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings( bindingComponent, root, 13, null, viewIdMap));
    }

    private BannerLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow parameter order, not index order. The first argument, imgCloseCardView,
        // takes slot 3 because viewIdMap maps ImgClose to 3, and the last, rrLayout, takes slot 9
        // from rr.
        super( bindingComponent, root, 0,
                (CardView) bindings[3],
                (CardView) bindings[4],
                (TextView) bindings[12]
                , (LinearLayout) bindings[6],
                (ImageView) bindings[10],
                (ImageView) bindings[5],
                (LinearLayout) bindings[1],
                (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[11]
                , (RelativeLayout) bindings[2]
                , (RelativeLayout) bindings[9]
                );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag( null);
        // Storing the binding under R.id.dataBinding lets code that holds only the root view look
        // the binding up again.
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
