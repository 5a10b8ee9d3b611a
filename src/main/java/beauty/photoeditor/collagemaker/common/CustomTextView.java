package beauty.photoeditor.collagemaker.common;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomTextView extends TextView {
    public CustomTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The bold style may draw this regular font with synthetic bold. The
        // asset is loaded again for every instance.
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "font/Poppins-Regular.otf"), Typeface.BOLD);
    }
}
