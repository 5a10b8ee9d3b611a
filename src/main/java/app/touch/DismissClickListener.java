package app.touch;

import android.app.Dialog;
import android.view.View;

/**
 * Dismiss dialog listener.
 *
 */

public class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    /**
     * Creates a dismiss listener for the given {@link Dialog}.
     * @param dialog dialog
     */
    public DismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is ignored, so any view can share this listener.
        dialog.dismiss();
    }
}
