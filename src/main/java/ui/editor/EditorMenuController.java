/*
 * Builds one horizontal ActionPopup with three items and shows it at whichever cell was clicked.
 * The clicked view is stored on the popup first, so the chosen action applies to that cell. The
 * actions reach ImageActionListener through the adapter, which lets ActionPopup read this
 * controller.
 */
package ui.editor;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import beauty.photoeditor.collagemaker.R;

import ui.popup.ActionItem;
import ui.popup.ActionPopup;

/**
 * Opens the image menu of a tapped cell: change image (1), edit image (2) and delete image (3).
 */
public class EditorMenuController implements View.OnClickListener {
    public ActionPopup popup;
    public ImageActionListener listener;

    public interface ImageActionListener {
        void onChangeImage(EditorView view);

        void onEditImage(EditorView view);
    }

    public EditorMenuController(Context context, ImageActionListener listener) {
        this.listener = listener;
        popup = new ActionPopup(context, LinearLayout.HORIZONTAL);
        popup.addItem(new ActionItem(1, context.getString(R.string.collage_change_image), ContextCompat.getDrawable(context, R.drawable.ic_change_image)));
        popup.addItem(new ActionItem(2, context.getString(R.string.collage_edit_image), ContextCompat.getDrawable(context, R.drawable.ic_edit_image)));
        popup.addItem(new ActionItem(3, context.getString(R.string.collage_delete_image), ContextCompat.getDrawable(context, R.drawable.ic_delete_image)));
        // Through the adapter the popup reaches this controller, and through it listener.
        popup.actionListener = new EditorActionAdapter(this);
    }

    @Override
    public void onClick(View view) {
        // Set before show so that the popup's item handling knows which cell the menu belongs to;
        // one popup serves every cell, so each click overwrites it.
        popup.canvasView = view;
        popup.show(view);
    }
}
