/*
 * Shows a strip of images loaded with Glide, with behavior chosen by a type string. For
 * "Background" (in any case), every item loads its image and no frame is set. For any other type,
 * position 0 shows a fixed placeholder and each item gets a selected or unselected frame from its
 * flag. Clicks go to DrawableClickListener, which updates the selection and calls the
 * DrawableCallback, which is the context itself.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import beauty.photoeditor.collagemaker.R;
import beauty.photoeditor.collagemaker.model.Drawables;

import java.util.ArrayList;

public class DrawablesAdapter extends RecyclerView.Adapter {
    public ArrayList<Drawables> drawables = new ArrayList<>();
    public LayoutInflater inflater;
    public DrawableCallback callback;
    public Context context;
    /**
     * Compared case-insensitively with "Background" when binding, and passed back unchanged in
     * onItemSelected.
     */
    public String type;

    public DrawablesAdapter(Context context, ArrayList<Drawables> drawables, String type) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.drawables = drawables;
        this.type = type;
        try {
            // The context must implement DrawableCallback, or the constructor throws a
            // ClassCastException.
            callback = (DrawableCallback) context;
        } catch (ClassCastException ex) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DrawableViewHolder(inflater.inflate(R.layout.background_adapter, parent, false), null);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        DrawableViewHolder drawableViewHolder = (DrawableViewHolder) holder;
        // The type is fixed for the adapter, so a Background list never sets selection frames.
        if (type.equalsIgnoreCase("Background")) {
            Glide.with(context).load(drawables.get(position).getImage())
                    .into(drawableViewHolder.image);
        } else {
            // Position 0 always shows the placeholder resource and never loads that entry's image.
            if (position == 0)
                drawableViewHolder.image.setImageResource(R.drawable.img_placeholder);
            else
                Glide.with(context).load(drawables.get(position).getImage())
                        .into(drawableViewHolder.image);
            if (drawables.get(position).isSelected()) {
                drawableViewHolder.image.setBackgroundResource(R.drawable.layout_selected);
            } else {
                drawableViewHolder.image.setBackgroundResource(R.drawable.layout_unselected);
            }
        }

        drawableViewHolder.image.setOnClickListener(new DrawableClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return drawables.size();
    }

    public class DrawableViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public DrawableViewHolder(View itemView, DrawableClickListener listener) {
            super(itemView);
            image = itemView.findViewById(R.id.imgShape);
        }

    }

    public interface DrawableCallback {
        /**
         * Gets the tapped position and the adapter's type string, so one receiver can serve
         * several lists.
         */
        void onItemSelected(int position, String type);
    }

}
