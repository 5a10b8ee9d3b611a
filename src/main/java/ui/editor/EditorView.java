/*
 * A View for one collage cell. setImage records the path in imageInfo, decodes a shrunk bitmap and
 * redraws. onDraw centre-crops that bitmap into the cell's bounds with bitmap filtering. decode
 * reads the image size first, then decodes it with a power-of-two sample size.
 */
package ui.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

/**
 * One photo cell of the collage. It draws its picture cropped to fill the cell; with no picture
 * the collage background shows through.
 */
public class EditorView extends View {
    public ImageInfo imageInfo = new ImageInfo();
    public Bitmap bitmap;
    /**
     * Filtering smooths the picture when it is scaled to the cell's size.
     */
    public Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public EditorView(Context context) {
        super(context);
    }

    /**
     * Shows the picture at path, decoded at most about 1024 px on its longer side.
     */
    public void setImage(String path) {
        imageInfo.source = path;
        bitmap = decode(path, 1024);
        invalidate();
    }

    /**
     * Decodes the picture at path, halved until its longer side is at most maxSize.
     */
    public static Bitmap decode(String path, int maxSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size into outWidth and outHeight; no pixels are allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // Example: for 4000x3000 with maxSize 1024 the loop tries 4000, 2000, then 1000 and stops
        // at inSampleSize 4, which gives about 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > maxSize) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Nothing is drawn without a picture, or before layout has given the view a size, which
        // the scale below divides by.
        if (bitmap != null && getWidth() > 0 && getHeight() > 0) {
            // Centre crop: the largest part of the picture with the cell's shape.
            float scale = Math.min(bitmap.getWidth() / (float) getWidth(), bitmap.getHeight() / (float) getHeight());
            int w = (int) (getWidth() * scale);
            int h = (int) (getHeight() * scale);
            int left = (bitmap.getWidth() - w) / 2;
            int top = (bitmap.getHeight() - h) / 2;
            canvas.drawBitmap(bitmap, new Rect(left, top, left + w, top + h), new Rect(0, 0, getWidth(), getHeight()), paint);
        }
    }

    /**
     * Where the cell's picture came from: the file path, or null for an empty cell.
     */
    public static class ImageInfo {
        public String source;
    }
}
