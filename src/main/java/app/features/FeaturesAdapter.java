/*
 * Shows a fixed array of FeatureItem entries in a RecyclerView, setting each row's image from the
 * item's resource id. Rows have no click handling.
 */
package app.features;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import beauty.photoeditor.collagemaker.R;

public class FeaturesAdapter extends RecyclerView.Adapter {
    public FeatureItem[] items;

    public FeaturesAdapter(FeatureItem[] items){
        this.items = items;
    }

    @Override
    public FeatureViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_features_list, parent, false);
        return new FeatureViewHolder(v);
    }

    public static class FeatureViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public FeatureViewHolder(View itemView){
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.imageView);
            RelativeLayout relativeLayout = (RelativeLayout) itemView.findViewById(R.id.relativeLayout);
        }
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        FeatureViewHolder feature = (FeatureViewHolder) holder;
        // The position indexes the array directly, and the item count is the array length.
        final FeatureItem item = items[i];
        feature.image.setImageResource(item.imageRes);
    }
}
