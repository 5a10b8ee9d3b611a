/*
 * Plain holder for one slot's bounds and photo path. Nothing is validated, and the bound is kept
 * by reference.
 */
package app.photo.collage.template;

import android.graphics.RectF;

/**
 * One cell of a collage template: its place as fractions of the collage's width and height, and
 * the photo it shows (null or empty when none).
 */
public class PhotoSlot {
    public RectF bound;
    public String imagePath;

    public PhotoSlot(RectF bound) {
        this.bound = bound;
    }
}
