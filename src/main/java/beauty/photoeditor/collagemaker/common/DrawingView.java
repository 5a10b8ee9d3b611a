/*
 * A freehand drawing view that records each finished stroke as a Path with its own Paint and
 * redraws them all over a solid background on every draw. Touch events build the stroke in
 * progress; on release it is appended to the paths and paints lists and a fresh path and paint are
 * made. undo and redo move the last entry between those lists and the undone lists. An offscreen
 * bitmap, recreated on each size change, receives the same drawing when getBitmap is called.
 */
package beauty.photoeditor.collagemaker.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Join;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.PorterDuff.Mode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

public class DrawingView extends View {
    public int backgroundColor = 0;
    public Bitmap bitmap;
    public Canvas canvas;
    public Path currentPath;
    public Paint backgroundPaint;
    public int paintColor = -10092544;
    /**
     * paints.get(i) is the paint for paths.get(i); each method that changes one list changes the
     * other the same way.
     */
    public ArrayList<Paint> paints = new ArrayList<>();
    public ArrayList<Path> paths = new ArrayList<>();
    public int strokeWidth = 10;
    public Paint strokePaint;
    public ArrayList<Paint> undonePaints = new ArrayList<>();
    public ArrayList<Path> undonePaths = new ArrayList<>();

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
        this.currentPath = new Path();
        this.backgroundPaint = new Paint();
    }

    /**
     * Needs onSizeChanged to have run, since canvas is created there. It also empties the undo
     * history, so redo does nothing afterwards.
     */
    public void clear() {
        this.paths.clear();
        this.paints.clear();
        this.undonePaths.clear();
        this.undonePaints.clear();
        this.canvas.drawColor(Color.TRANSPARENT, Mode.CLEAR);
        invalidate();
    }

    public final void drawBackground(Canvas canvas) {
        this.backgroundPaint.setColor(this.backgroundColor);
        this.backgroundPaint.setStyle(Style.FILL);
        canvas.drawRect(0.0f, 0.0f, getWidth(), getHeight(), this.backgroundPaint);
    }

    public final void drawPaths(Canvas canvas) {
        Iterator<Path> it = this.paths.iterator();
        int i = 0;
        while (it.hasNext()) {
            canvas.drawPath(it.next(), this.paints.get(i));
            i++;
        }
    }

    /**
     * Builds a new paint from the current color and width rather than changing the old one, so
     * strokes already stored keep their look.
     */
    public final void initPaint() {
        this.strokePaint = new Paint();
        this.strokePaint.setColor(this.paintColor);
        this.strokePaint.setAntiAlias(true);
        this.strokePaint.setStrokeWidth(this.strokeWidth);
        this.strokePaint.setStyle(Style.STROKE);
        this.strokePaint.setStrokeJoin(Join.ROUND);
        this.strokePaint.setStrokeCap(Cap.ROUND);
    }

    /**
     * Restores the most recently undone stroke, appending it after any strokes drawn since.
     */
    public void redo() {
        if (this.undonePaths.size() > 0) {
            ArrayList target = this.paths;
            ArrayList source = this.undonePaths;
            target.add(source.remove(source.size() - 1));
            target = this.paints;
            source = this.undonePaints;
            target.add(source.remove(source.size() - 1));
            invalidate();
        }
    }

    public void undo() {
        if (this.paths.size() > 0) {
            ArrayList target = this.undonePaths;
            ArrayList source = this.paths;
            target.add(source.remove(source.size() - 1));
            target = this.undonePaints;
            source = this.paints;
            target.add(source.remove(source.size() - 1));
            invalidate();
        }
    }

    /**
     * Paints the background and stored strokes onto the offscreen bitmap and returns that same
     * bitmap. The stroke in progress is not included, and canvas exists only after onSizeChanged.
     */
    public Bitmap getBitmap() {
        drawBackground(this.canvas);
        drawPaths(this.canvas);
        return this.bitmap;
    }

    @Override
    public void onDraw(Canvas canvas) {
        drawBackground(canvas);
        drawPaths(canvas);
        // The unfinished stroke is drawn last, so it appears above the stored strokes.
        canvas.drawPath(this.currentPath, this.strokePaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.bitmap = Bitmap.createBitmap(w, h, Config.ARGB_8888);
        this.canvas = new Canvas(this.bitmap);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float xPos = event.getX();
        float yPos = event.getY();
        // Actions 0, 1 and 2 are ACTION_DOWN, ACTION_UP and ACTION_MOVE; any other action returns
        // false without a redraw.
        switch (event.getAction()) {
            case 0:
                this.currentPath.moveTo(xPos, yPos);
                break;
            case 1:
                this.currentPath.lineTo(xPos, yPos);
                // The path and paint objects themselves are stored, so a new instance of each must
                // be made below before the next stroke.
                this.paths.add(this.currentPath);
                this.paints.add(this.strokePaint);
                this.currentPath = new Path();
                initPaint();
                break;
            case 2:
                this.currentPath.lineTo(xPos, yPos);
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    @Override
    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
        this.backgroundPaint.setColor(color);
        invalidate();
    }

    /**
     * Changes the paint of the stroke in progress and of later strokes; stored strokes keep
     * theirs.
     */
    public void setPaintColor(int paintColor) {
        this.paintColor = paintColor;
        this.strokePaint.setColor(this.paintColor);
    }

    public void setPaintStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        this.strokePaint.setStrokeWidth(this.strokeWidth);
    }
}
