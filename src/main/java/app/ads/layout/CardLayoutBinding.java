/*
 * Binds the card layout to its root view. mapBindings fills fifteen slots using viewIdMap. The
 * private constructor casts fourteen of them into the base constructor's order, keeps slot 0 as
 * rootLayout, registers this binding on the root and schedules a rebind. After construction the
 * only changing state is mDirtyFlags: the constructor sets it, executeBindings clears it and
 * hasPendingBindings reads it, each under the lock on this.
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

import pl.droidsonroids.gif.GifImageView;

public class CardLayoutBinding extends CardLayoutBase {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    // view id -> index in the mapped bindings
    static {
        viewIdMap.put(R.id.mCard, 1);
        viewIdMap.put(R.id.conTop, 2);
        viewIdMap.put(R.id.rlClose, 3);
        viewIdMap.put(R.id.ImgClose, 4);
        viewIdMap.put(R.id.mRelative, 5);
        viewIdMap.put(R.id.cc, 6);
        viewIdMap.put(R.id.ll, 7);
        viewIdMap.put(R.id.ddd, 8);
        viewIdMap.put(R.id.lll, 9);
        viewIdMap.put(R.id.mText, 10);
        viewIdMap.put(R.id.mText1, 11);
        viewIdMap.put(R.id.mBanner, 12);
        viewIdMap.put(R.id.mText2, 13);
        viewIdMap.put(R.id.ivThum, 14);
    }

    // views
    public final RelativeLayout rootLayout;

    public long mDirtyFlags = -1L;

    public CardLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Fifteen slots are index 0 for the root plus indices 1 through 14, the last being ivThum.
        this(bindingComponent, root, ViewDataBinding.mapBindings( bindingComponent, root, 15, null, viewIdMap));
    }

    private CardLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are picked by id, not by position. The first, the close CardView, is slot 4
        // from ImgClose, and the GifImageView is slot 8 from ddd. A slot whose id is absent from
        // the layout arrives as null.
        super( bindingComponent, root, 0,
                (CardView) bindings[4]
                , (CardView) bindings[6]
                , (LinearLayout) bindings[2],
                (GifImageView) bindings[8],
                (TextView) bindings[14]
                , (LinearLayout) bindings[7],
                (LinearLayout) bindings[9],
                (ImageView) bindings[12],
                (RelativeLayout) bindings[1]
                , (RelativeLayout) bindings[5]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[13]
                , (RelativeLayout) bindings[3]
                );
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root layout's own view tag is cleared, and the binding is kept under a separate key
        // on the next line.
        this.rootLayout.setTag( null);
        root.setTag( R.id.dataBinding,  this);
        // 1 marks the binding pending for hasPendingBindings() until executeBindings() resets it to 0.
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
