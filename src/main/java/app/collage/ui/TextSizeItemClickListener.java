/*
 * Turns a tapped list position into a color int from the adapter's color strings and passes it to
 * the text editor with target number 1.
 */
package app.collage.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

import app.collage.adapter.ColorListAdapter;

import beauty.photoeditor.collagemaker.activities.TextActivity;

/**
 * Applies the picked color to target 1 of the text editor.
 *
 */

public class TextSizeItemClickListener implements AdapterView.OnItemClickListener {

    public final TextActivity activity;
    public final ColorListAdapter colors;

    public TextSizeItemClickListener(TextActivity activity, ColorListAdapter colors) {
        this.activity = activity;
        this.colors = colors;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Despite the class name, this applies a color; the position must be a valid index into
        // colorCodes, and each entry must parse as a color.
        activity.applyColor(Color.parseColor(colors.colorCodes[position]), 1);
    }
}
