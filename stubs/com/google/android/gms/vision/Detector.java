// Stand-in for Play Services Vision's com.google.android.gms.vision.Detector: a detector hands the items of
// each frame to its processor (setProcessor). It analyses no frames here: see FaceDetector.
package com.google.android.gms.vision;

import android.util.SparseArray;

public abstract class Detector<T> {
    /** Takes the items of each frame. */
    public interface Processor<T> {
        void receiveDetections(Detections<T> detections);
    }

    /** The items of one frame, by id. */
    public static class Detections<T> {
        private final SparseArray<T> detectedItems;

        public Detections(SparseArray<T> detectedItems) {
            this.detectedItems = detectedItems;
        }

        public SparseArray<T> getDetectedItems() {
            return detectedItems;
        }
    }

    private Processor<T> processor;

    public void setProcessor(Processor<T> processor) {
        this.processor = processor;
    }

    /** Hands one frame's items to the processor. */
    protected synchronized void receiveFrame(SparseArray<T> items) {
        // Takes items already found, unlike the library's receiveFrame, which takes a Frame and
        // runs detection on it first.
        if (processor != null) {
            processor.receiveDetections(new Detections<T>(items));
        }
    }
}
