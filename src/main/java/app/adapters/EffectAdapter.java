/*
 * Lists effect thumbnails from an array of drawable resource ids. A tap on an item's container
 * goes to EffectClickListener, which casts the callback to PhotoEditorActivity and applies the
 * effect there.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import beauty.photoeditor.collagemaker.R;

public class EffectAdapter extends RecyclerView.Adapter {
    /**
     * One drawable resource id per item. Its length is the item count.
     */
    public int[] resIds;
    public EffectCallback callback;

    public EffectAdapter(int[] resIds, EffectCallback callback) {
        this.resIds = resIds;
        this.callback = callback;

    }

    @Override
    public EffectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EffectViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.effectlist_adapter, parent,
                        false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        EffectViewHolder effectViewHolder = (EffectViewHolder) holder;
        effectViewHolder.image.setImageResource(resIds[position]);

        // The click listener goes on the container layout, not on the image.
        effectViewHolder.container.setOnClickListener(new EffectClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return resIds.length;
    }

    public static class EffectViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public RelativeLayout container;

        public EffectViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.imageView);
            container = (RelativeLayout) itemView.findViewById(R.id.relativeLayout);
        }

    }

    /**
     * Has no methods. EffectClickListener casts the callback to PhotoEditorActivity.
     */
    public interface EffectCallback {

    }
}
