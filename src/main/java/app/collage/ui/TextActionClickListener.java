/*
 * Forwards each click to the static TextActivity.handleActionClick, passing the activity this
 * listener was built with.
 */
package app.collage.ui;

import android.view.View;

import beauty.photoeditor.collagemaker.activities.TextActivity;

public class TextActionClickListener implements View.OnClickListener {
    public final TextActivity activity;

    public TextActionClickListener(TextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TextActivity.handleActionClick(activity);
    }
}
