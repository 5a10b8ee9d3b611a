/*
 * BaseAdapter over the file names in assets/fonts, each shown in a plain list row drawn in that
 * font.
 */
package app.collage.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.io.IOException;

/**
 * The fonts under assets/fonts/, each row showing its name in its own typeface.
 */
public class FontListAdapter extends BaseAdapter {
    public Context context;
    public String[] fontNames;

    public FontListAdapter(Context context) throws IOException {
        this.context = context;
        // Names come back without the folder, which getView adds back. An empty folder gives no
        // rows.
        this.fontNames = context.getAssets().list("fonts");
    }

    @Override
    public int getCount() {
        return fontNames.length;
    }

    @Override
    public Object getItem(int position) {
        return fontNames[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        TextView textView = (TextView) convertView;
        textView.setText(fontNames[position]);
        // The typeface is loaded from the asset on every bind and is not cached. Each file in the
        // folder must be a font Typeface can read.
        textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + fontNames[position]));
        return convertView;
    }
}
