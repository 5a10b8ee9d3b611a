/*
 * Forwards a tap on a color card to the adapter's callback with that card's position. A
 * ClassCastException thrown from the callback is printed, not rethrown.
 */
package app.adapters;

import android.view.View;

public class ColorClickListener implements View.OnClickListener {

    public final int position;
    public final ColorAdapter adapter;

    public ColorClickListener(ColorAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }


    @Override
    public void onClick(View v) {
        try {
            adapter.callback.onColorSelected(position);
        } catch (ClassCastException ex) {
            ex.printStackTrace();
        }
    }
}
