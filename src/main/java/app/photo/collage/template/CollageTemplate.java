/*
 * Builds a near-square grid. For example, count 3 gives 2 columns and 2 rows: the top row is split
 * in two and the last cell spans (0, 0.5, 1, 1).
 */
package app.photo.collage.template;

import android.graphics.RectF;

/**
 * A grid layout for count photos with its preview picture. The cells fill rows of equal height;
 * the last row's cells share its whole width.
 */
public class CollageTemplate extends BaseTemplate {
    public String previewPath;

    /**
     * count must be at least 1, because 0 gives zero columns and the row count divides by that.
     */
    public CollageTemplate(int count) {
        previewPath = "assets://collage/layout_" + count + ".png";
        int columns = (int) Math.ceil(Math.sqrt(count));
        int rows = (count + columns - 1) / columns;
        for (int i = 0; i < count; i++) {
            int row = i / columns;
            int column = i % columns;
            int inRow = row == rows - 1 ? count - row * columns : columns;
            photoSlots.add(new PhotoSlot(new RectF(column / (float) inRow, row / (float) rows,
                    (column + 1) / (float) inRow, (row + 1) / (float) rows)));
        }
    }
}
