/*
 * Applies a font picked from a list to the text editor: the tapped position selects a file name,
 * the typeface is loaded from the app's assets under fonts/, and the editor's text is shown again
 * in that typeface.
 */
package app.collage.ui;

import android.graphics.Typeface;
import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;

import app.collage.adapter.FontListAdapter;

import beauty.photoeditor.collagemaker.activities.TextActivity;

/**
 * Choose font-item.
 *
 */

public class FontItemClickListener implements AdapterView.OnItemClickListener {

    public final TextActivity activity;
    public final FontListAdapter fonts;

    public FontItemClickListener(TextActivity activity, FontListAdapter fonts) {
        this.activity = activity;
        this.fonts = fonts;
    }

    /**
     * Choose font.
     *
     * @param parent      adapter view with items
     * @param view        view item
     * @param position    position chose font
     * @param id          id
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        // The position indexes fontNames directly, so the list must show fonts in the array's
        // order.
        activity.fontName = fonts.fontNames[position];

        // The text is saved and set back after the typeface changes, then the view is invalidated
        // so it redraws.
        final Editable editable = activity.editText.getText();
        activity.editText.setTypeface(Typeface.createFromAsset(
                activity.getAssets(), "fonts/" + activity.fontName)
        );
        activity.editText.setText(editable);
        activity.editText.invalidate();

    }
}
