/*
 * Lists colors as tinted cards. A tap on a card goes through ColorClickListener to the
 * ColorCallback, which is the context passed in.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import beauty.photoeditor.collagemaker.R;

public class ColorAdapter extends RecyclerView.Adapter {
    public int[] colors;
    public LayoutInflater inflater;
    public ColorCallback callback;

    /**
     * The context must implement ColorCallback. If it doesn't, construction fails with a
     * ClassCastException carrying its own message.
     */
    public ColorAdapter(Context context, int[] colors) {
        inflater = LayoutInflater.from(context);
        this.colors = colors;
        try {
            callback = (ColorCallback) context;
        } catch (ClassCastException ex) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }

    @Override
    public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ColorViewHolder(inflater.inflate(R.layout.color_adapter, parent, false), null);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ColorViewHolder colorViewHolder = (ColorViewHolder) holder;
        // A new click listener is made on each bind, so it always carries the position currently
        // shown.
        colorViewHolder.card.setCardBackgroundColor(colors[position]);
        colorViewHolder.card.setOnClickListener(new ColorClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    public class ColorViewHolder extends RecyclerView.ViewHolder {
        public CardView card;

        public ColorViewHolder(View itemView, ColorClickListener listener) {
            super(itemView);
            card = itemView.findViewById(R.id.cardfont);
        }

    }

    /**
     * Receives the index into colors of the tapped card.
     */
    public interface ColorCallback {
        void onColorSelected(int position);
    }
}
