// Stand-in for Play Services Vision's com.google.android.gms.vision.MultiProcessor: one Tracker per item id,
// made by its Factory when the id first shows, updated each frame the id is in, done in the first frame it is not.
package com.google.android.gms.vision;

import android.util.SparseArray;

public class MultiProcessor<T> implements Detector.Processor<T> {
    /** Makes the tracker of a new item. */
    public interface Factory<T> {
        Tracker<T> create(T item);
    }

    public static class Builder<T> {
        private final Factory<T> factory;

        public Builder(Factory<T> factory) {
            this.factory = factory;
        }

        public MultiProcessor<T> build() {
            return new MultiProcessor<T>(factory);
        }
    }

    private final Factory<T> factory;
    private final SparseArray<Tracker<T>> trackers = new SparseArray<>();

    private MultiProcessor(Factory<T> factory) {
        this.factory = factory;
    }

    @Override
    public void receiveDetections(Detector.Detections<T> detections) {
        SparseArray<T> items = detections.getDetectedItems();
        SparseArray<Tracker<T>> seen = new SparseArray<>();
        for (int i = 0; i < items.size(); i++) {
            int id = items.keyAt(i);
            T item = items.valueAt(i);
            Tracker<T> tracker = trackers.get(id);
            if (tracker == null) {
                tracker = factory.create(item);
                tracker.onNewItem(id, item);
            }
            tracker.onUpdate(detections, item);
            seen.put(id, tracker);
        }
        for (int i = 0; i < trackers.size(); i++) {
            if (seen.get(trackers.keyAt(i)) == null) {
                // Ends the tracker in the first frame its id is missing, while the library keeps
                // it through a gap of frames (Builder.setMaxGapFrames) before onDone.
                trackers.valueAt(i).onMissing(detections);
                trackers.valueAt(i).onDone();
            }
        }
        trackers.clear();
        for (int i = 0; i < seen.size(); i++) {
            trackers.put(seen.keyAt(i), seen.valueAt(i));
        }
    }
}
