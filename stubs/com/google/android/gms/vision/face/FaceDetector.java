// Stand-in for Play Services Vision's com.google.android.gms.vision.face.FaceDetector with a MultiProcessor of
// face trackers. It finds no faces itself: it reports the faces it is given (report), one Tracker per face id.
package com.google.android.gms.vision.face;

import android.util.SparseArray;

import com.google.android.gms.vision.Tracker;

public class FaceDetector {
    public interface TrackerFactory {
        Tracker<Face> create(Face face);
    }

    public final TrackerFactory factory;
    public final SparseArray<Tracker<Face>> trackers = new SparseArray<>();

    public FaceDetector(TrackerFactory factory) {
        this.factory = factory;
    }

    /** The faces of one frame: new faces get a tracker, each is updated, trackers of faces gone are done. */
    public synchronized void report(Face... faces) {
        SparseArray<Tracker<Face>> seen = new SparseArray<>();
        for (Face face : faces) {
            Tracker<Face> tracker = trackers.get(face.getId());
            if (tracker == null) {
                tracker = factory.create(face);
            }
            tracker.onUpdate(face);
            seen.put(face.getId(), tracker);
        }
        for (int i = 0; i < trackers.size(); i++) {
            if (seen.get(trackers.keyAt(i)) == null) {
                trackers.valueAt(i).onDone();
            }
        }
        trackers.clear();
        for (int i = 0; i < seen.size(); i++) {
            trackers.put(seen.keyAt(i), seen.valueAt(i));
        }
    }
}
