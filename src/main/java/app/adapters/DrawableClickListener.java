/*
 * Makes the tapped entry the only selected one in the adapter's list. It then reports the position
 * and the adapter's type to the callback and redraws all items.
 */
package app.adapters;

import android.view.View;
import android.view.View.OnClickListener;

import beauty.photoeditor.collagemaker.model.Drawables;

public class DrawableClickListener implements OnClickListener {

    public final int position;
    public final DrawablesAdapter adapter;

    public DrawableClickListener(DrawablesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Every other entry is cleared in the same pass, so only the tapped position stays
        // selected.
        for (int i = 0; i < adapter.drawables.size(); i++) {
            Drawables shape = adapter.drawables.get(i);
            if (i == position)
                shape.setSelected(true);
            else
                shape.setSelected(false);
        }
        try {
            adapter.callback.onItemSelected(position, adapter.type);
        } catch (ClassCastException ex) {
            ex.printStackTrace();
        }

        // A full refresh redraws the frames of both the old and the new selection.
        adapter.notifyDataSetChanged();
    }
}
