/*
 * BaseAdapter that paints the CardView in each color_adapter row with the code at that position,
 * reusing a recycled row when it is given one.
 */
package app.collage.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.cardview.widget.CardView;

import beauty.photoeditor.collagemaker.R;

/**
 * Colour swatches, one per "#RRGGBB" code (the first, "#00000000", is no colour).
 */
public class ColorListAdapter extends BaseAdapter {
    public Context context;
    /**
     * Codes go through Color.parseColor, which accepts #RRGGBB and #AARRGGBB. "#00000000" has
     * alpha 0, so its swatch is fully transparent. A malformed code throws
     * IllegalArgumentException.
     */
    public String[] colorCodes = {"#00000000", "#FFFFFF", "#000000", "#F44336", "#FF9800", "#FFEB3B",
            "#4CAF50", "#2196F3", "#9C27B0", "#E91E63"};

    public ColorListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return colorCodes.length;
    }

    @Override
    public Object getItem(int position) {
        return colorCodes[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when there is no row to recycle; a recycled row just gets its colour
        // replaced.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.color_adapter, parent, false);
        }
        ((CardView) convertView.findViewById(R.id.cardfont)).setCardBackgroundColor(Color.parseColor(colorCodes[position]));
        return convertView;
    }
}
