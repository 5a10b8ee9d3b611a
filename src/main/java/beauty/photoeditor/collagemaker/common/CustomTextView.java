package beauty.photoeditor.collagemaker.common;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomTextView extends TextView {
    public CustomTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Style 1 is Typeface.BOLD, so this regular font may be drawn with synthetic bold. The
        // asset is loaded again for every instance.
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "font/Poppins-Regular.otf"), Typeface.BOLD);
    }
}
