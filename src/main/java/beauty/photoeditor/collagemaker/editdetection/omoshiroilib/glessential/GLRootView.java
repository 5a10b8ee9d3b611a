/*
 * A GLSurfaceView that, once given a content size, measures itself to the largest box with that
 * aspect ratio inside the space offered. setSize also applies centred match-parent RelativeLayout
 * parameters and asks for a new layout.
 */
package beauty.photoeditor.collagemaker.editdetection.omoshiroilib.glessential;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class GLRootView extends GLSurfaceView {
    public int width;
    public int height;
    public double aspectRatio;
    public GLRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSize(int width, int height) {
        if(width < 0 || height < 0) {
            throw new IllegalArgumentException("Size cannot be negative.");
        }
        this.width = width;
        this.height = height;
        // With a height of 0 the ratio is not finite, but onMeasure then ignores it because it
        // checks width and height for zero.
        aspectRatio = ((double)width) / height;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        setLayoutParams(params);
        requestLayout();
    }

    @Override
    public void onMeasure(int wSpec, int hSpec) {
        super.onMeasure(wSpec, hSpec);
        int w = MeasureSpec.getSize(wSpec);
        int h = MeasureSpec.getSize(hSpec);
        int t_width, t_height;
        // Before setSize, or after a zero size, the view takes the full size offered.
        if (width == 0 || height == 0) {
            t_width = w;
            t_height = h;
        } else {
            // Shrink one side so the measured size keeps the aspect ratio
            if (w < h * aspectRatio) {
                t_width = w;
                t_height = (int) (t_width / aspectRatio);
            } else {
                t_height = h;
                t_width = (int) (t_height * aspectRatio);
            }
        }
        setMeasuredDimension(t_width, t_height);
    }
}
