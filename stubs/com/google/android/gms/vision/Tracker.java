// Stand-in for Play Services Vision's com.google.android.gms.vision.Tracker: follows one detected item, told of
// its start, of each new position, of a frame it is missing from and of its end (each does nothing unless
// overridden).
package com.google.android.gms.vision;

public class Tracker<T> {
    public void onNewItem(int id, T item) {
    }

    public void onUpdate(Detector.Detections<T> detections, T item) {
    }

    public void onMissing(Detector.Detections<T> detections) {
    }

    public void onDone() {
    }
}
