// Stand-in for Play Services Vision's com.google.android.gms.vision.face.Face: a tracked face's id, top-left
// position, width and height, in preview pixels.
package com.google.android.gms.vision.face;

import android.graphics.PointF;

/**
 * Holds only id, position and size; the library's Face also gives landmarks, angles and
 * probabilities.
 */
public class Face {
    private final int id;
    private final float x;
    private final float y;
    private final float width;
    private final float height;

    public Face(int id, float x, float y, float width, float height) {
        this.id = id;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public int getId() {
        return id;
    }

    public PointF getPosition() {
        return new PointF(x, y);
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
