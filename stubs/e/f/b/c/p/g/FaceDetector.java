// Stand-in for Play Services Vision's com.google.android.gms.vision.face.FaceDetector with a MultiProcessor of
// face trackers. It finds no faces itself: it reports the faces it is given (report), one Tracker per face id.
package e.f.b.c.p.g;

import android.util.SparseArray;

import e.f.b.c.p.Tracker;

public class FaceDetector {
    public interface TrackerFactory {
        Tracker<b> create(b face);
    }

    public final TrackerFactory factory;
    public final SparseArray<Tracker<b>> trackers = new SparseArray<>();

    public FaceDetector(TrackerFactory factory) {
        this.factory = factory;
    }

    /** The faces of one frame: new faces get a tracker, each is updated, trackers of faces gone are done. */
    public synchronized void report(b... faces) {
        SparseArray<Tracker<b>> seen = new SparseArray<>();
        for (b face : faces) {
            Tracker<b> tracker = trackers.get(face.id);
            if (tracker == null) {
                tracker = factory.create(face);
            }
            tracker.onUpdate(face);
            seen.put(face.id, tracker);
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
