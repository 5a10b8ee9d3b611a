// Stand-in for Play Services Vision's com.google.android.gms.vision.face.FaceDetector. It finds no faces itself:
// it hands the faces it is given (report, for tests) to its processor as one frame's detections, by face id.
package com.google.android.gms.vision.face;

import android.content.Context;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;

public class FaceDetector extends Detector<Face> {
    public static class Builder {
        /**
         * Ignores the context and has none of the library's Builder options, such as
         * setTrackingEnabled.
         */
        public Builder(Context context) {
        }

        public FaceDetector build() {
            return new FaceDetector();
        }
    }

    private FaceDetector() {
    }

    /** The faces of one frame. */
    public void report(Face... faces) {
        SparseArray<Face> items = new SparseArray<>();
        for (Face face : faces) {
            items.put(face.getId(), face);
        }
        receiveFrame(items);
    }
}
