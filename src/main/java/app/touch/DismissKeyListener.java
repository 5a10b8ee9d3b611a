package app.touch;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Dismisses the dialog when the back key is pressed.
 *
 */

public class DismissKeyListener implements DialogInterface.OnKeyListener {
    public final Dialog dialog;

    /**
     * Create a dismiss listener for the given {@link Dialog}.
     *
     * @param dialog dialog
     */
    public DismissKeyListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the back key is consumed. Returning false leaves every other key to the dialog.
        // This dismisses the stored dialog, not the parameter.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.dialog.dismiss();
            return true;
        }
        return false;
    }
}
