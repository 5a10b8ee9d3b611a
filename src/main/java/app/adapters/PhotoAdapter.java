/*
 * Fills a grid of square thumbnails, each a third of the screen width, from ImageModel entries. A
 * play icon shows when the file path contains "mp4". When a listener is set, a tap casts it to
 * PhotoSelectActivity and adds the photo through addSelectedPhoto. The tap is ignored if a photo
 * with the same name is already selected or the selection has reached maxPhotos.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

import beauty.photoeditor.collagemaker.R;
import beauty.photoeditor.collagemaker.activities.PhotoSelectActivity;
import beauty.photoeditor.collagemaker.model.ImageModel;

import app.photo.collage.listeners.OnPhotoClickListener;

import java.util.ArrayList;

public class PhotoAdapter extends ArrayAdapter<ImageModel> {
    public ArrayList<ImageModel> items = new ArrayList<>();
    public int layoutRes;
    public Context context;
    public OnPhotoClickListener listener;
    public int thumbSize = 0;

    public PhotoAdapter(Context context, int layoutRes,
                        ArrayList<ImageModel> items) {
        super(context, layoutRes, items);
        this.layoutRes = layoutRes;
        this.context = context;
        this.items = items;
        Activity activity = (Activity) context;
        DisplayMetrics point = new DisplayMetrics();
        activity.getWindow().getWindowManager().getDefaultDisplay().getMetrics(point);
        // The context must be an Activity. Example: 1080 px width gives a 360 px square.
        thumbSize = point.widthPixels / 3;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PhotoViewHolder holder;
        View row = convertView;
        if (row == null) {
            row = ((Activity) context).getLayoutInflater().inflate(layoutRes, parent, false);
            holder = new PhotoViewHolder();
            holder.image = row.findViewById(R.id.imageItem);
            // The check image is looked up but not kept in the holder.
            ImageView imageView = row.findViewById(R.id.check);
            holder.clickView = row.findViewById(R.id.click);
            holder.layoutRoot = (RelativeLayout) row.findViewById(R.id.layoutRoot);
            holder.playIcon=row.findViewById(R.id.ivPlay);
            // Sizes are set only when a row is inflated. Recycled rows keep them.
            holder.layoutRoot.getLayoutParams().height = thumbSize;
            holder.image.getLayoutParams().width = thumbSize;
            holder.image.getLayoutParams().height = thumbSize;

            holder.clickView.getLayoutParams().width = thumbSize;
            holder.clickView.getLayoutParams().height = thumbSize;

            row.setTag(holder);

        } else {

            holder = (PhotoViewHolder) row.getTag();
        }
        final ImageModel item = items.get(position);

        // This is a substring test, so it matches "mp4" anywhere in the path, not only at the
        // extension.
        if(item.getPathFile().contains("mp4")){
            holder.playIcon.setVisibility(View.VISIBLE);
        }
        else {
            // The icon is hidden explicitly, because a recycled row may still show it from a
            // video.
            holder.playIcon.setVisibility(View.GONE);
        }
        Glide.with(context).load(item.getPathFile())
                .placeholder(R.drawable.empty_photo).into(holder.image);
        row.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    PhotoSelectActivity activity = (PhotoSelectActivity) listener;
                    // Ignore a photo that is already selected
                    for (int i = 0; i < activity.selectedPhotos.size(); i++) {
                        // Names are compared ignoring case, so same-named files in different
                        // folders count as one photo.
                        if (activity.selectedPhotos.get(i).getName().equalsIgnoreCase(item.getName())) {
                            return;
                        }
                    }
                    // Example: with maxPhotos 9 and 9 photos already selected, the tap does
                    // nothing.
                    if (activity.selectedPhotos.size() < activity.maxPhotos) {
                        activity.addSelectedPhoto(item);
                    }
                }
            }
        });

        return row;
    }

    public static class PhotoViewHolder {
        public RelativeLayout layoutRoot;
        public ImageView image, clickView;
        public ImageView playIcon;
    }
}
