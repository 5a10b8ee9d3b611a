/*
 * When clicked, it dismisses the dialog given at construction; the text activity argument is not
 * stored, so nothing else changes.
 */
package app.collage.ui;

import android.app.Dialog;
import android.view.View;

import beauty.photoeditor.collagemaker.activities.TextActivity;

public class TextDismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public TextDismissClickListener(TextActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
