package app.photo.collage.listeners;

/**
 * Marks the screen that PhotoAdapter reports to. The adapter casts it to PhotoSelectActivity and
 * uses that activity's members directly, so no method is declared.
 */
public interface OnPhotoClickListener {
}
