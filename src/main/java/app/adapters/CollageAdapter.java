package app.adapters;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import beauty.photoeditor.collagemaker.R;

import app.photo.collage.template.CollageTemplate;

import java.util.ArrayList;

public class CollageAdapter extends RecyclerView.Adapter {
    public ArrayList<CollageTemplate> layouts;
    public CollageCallback callback;

    public CollageAdapter(ArrayList<CollageTemplate> layouts, CollageCallback callback) {
        this.layouts = layouts;
        this.callback = callback;
    }

    @Override
    public CollageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CollageViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.collagelayout_adapter, parent, false));
    }

    @Override
    public int getItemCount() {
        return layouts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CollageViewHolder collageViewHolder = (CollageViewHolder) holder;
        // The frame is set on every bind, so a recycled holder never keeps a frame from another
        // template.
        if (layouts.get(position).selected) {
            collageViewHolder.image.setBackgroundResource(R.drawable.layout_selected);
        } else {
            collageViewHolder.image.setBackgroundResource(R.drawable.layout_unselected);
        }
        if (layouts.get(position).previewPath.startsWith("assets://")) {
            Glide.with(collageViewHolder.image.getContext()).asDrawable()
                    .load(Uri.parse("file:///android_asset/".concat(layouts.get(position)
                            .previewPath
                            .substring(9))))
                    .into(collageViewHolder.image);
        }
        collageViewHolder.image.setOnClickListener(new CollageClickListener(this, position));
    }

    public static class CollageViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public CollageViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.imageView);
        }

    }

    /**
     * Has no methods. CollageClickListener casts the callback to PhotoCollageActivity and works on
     * that activity directly.
     */
    public interface CollageCallback {

    }
}
