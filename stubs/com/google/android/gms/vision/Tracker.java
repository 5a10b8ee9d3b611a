// Stand-in for Play Services Vision's com.google.android.gms.vision.Tracker: follows one detected item, told of
// each new position and of its end.
package com.google.android.gms.vision;

public abstract class Tracker<T> {
    public abstract void onUpdate(T item);

    public abstract void onDone();
}
