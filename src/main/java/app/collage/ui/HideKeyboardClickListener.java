/*
 * Closes the soft keyboard for the text editor's window when a view is clicked.
 */
package app.collage.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import beauty.photoeditor.collagemaker.activities.TextActivity;

/**
 * Hide keyboard view.
 *
 */
public class HideKeyboardClickListener implements View.OnClickListener {

    public final TextActivity activity;

    public HideKeyboardClickListener(TextActivity activity) {
        this.activity = activity;
    }

    /**
     * The edit text's window token names the window whose input is hidden; flags of 0 ask for no
     * special hide behavior.
     */
    @Override
    public void onClick(View v) {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).
                hideSoftInputFromWindow(activity.editText.getWindowToken(), 0);
    }
}
