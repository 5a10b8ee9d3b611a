/*
 * RecyclerView adapter that shows each bitmap in EffectAdapter's holder and passes taps straight
 * to the host screen through ImageCallback.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import beauty.photoeditor.collagemaker.R;

import java.util.ArrayList;

/**
 * Picture thumbnails, such as the photo under each filter an editor offers. context must
 * implement ImageCallback; a tap reports the item's position.
 */
public class BaseImageListAdapter extends RecyclerView.Adapter {
    public ArrayList<Bitmap> images;
    public ImageCallback callback;

    public BaseImageListAdapter(Context context, ArrayList<Bitmap> images) {
        // The list is kept by reference, so whoever changes it must notify the adapter.
        this.images = images;
        // Throws ClassCastException at construction when context does not implement ImageCallback.
        callback = (ImageCallback) context;
    }

    @Override
    public EffectAdapter.EffectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses EffectAdapter's holder, so effectlist_adapter must hold the views it binds as
        // image and container.
        return new EffectAdapter.EffectViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.effectlist_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        EffectAdapter.EffectViewHolder viewHolder = (EffectAdapter.EffectViewHolder) holder;
        viewHolder.image.setImageBitmap(images.get(position));
        // position is the one bound here. If items move without a rebind, a tap reports the old
        // index.
        viewHolder.container.setOnClickListener(v -> callback.onImageSelected(position));
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public interface ImageCallback {
        void onImageSelected(int position);
    }
}
