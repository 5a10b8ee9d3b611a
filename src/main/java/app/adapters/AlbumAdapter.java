/*
 * Fills one list row per album from a list of ImageModel entries, showing the album name, its
 * folder path and a thumbnail that Glide loads from the entry's file path. Row and icon sizes come
 * from the screen width. Tapping a row hands control to PhotoSelectActivity, which is reached by
 * casting the listener: the activity's photo grid gets a new PhotoAdapter and a background
 * LoadPhotosTask starts for that album's folder. Tapping the checkbox flips the entry's selected
 * flag and reports the new state to the same activity. The public listener field starts null and
 * has to be set by the caller.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

import beauty.photoeditor.collagemaker.R;
import beauty.photoeditor.collagemaker.activities.PhotoSelectActivity;
import beauty.photoeditor.collagemaker.common.CustomTextView;
import beauty.photoeditor.collagemaker.model.ImageModel;

import app.photo.collage.listeners.OnAlbumClickListener;

import java.io.File;
import java.util.ArrayList;

public class AlbumAdapter extends ArrayAdapter<ImageModel> {
    /**
     * Layout resource inflated for each new row; the same id is passed to the ArrayAdapter
     * superclass.
     */
    public int layoutRes;
    public Context context;
    /**
     * Rows are read from this list by position, both for binding and inside the click handlers.
     */
    public ArrayList<ImageModel> items = new ArrayList<>();
    public OnAlbumClickListener listener;
    /**
     * Pixel sizes worked out once in the constructor. Both stay 0 until then.
     */
    public int thumbSize = 0;
    public int smallSize = 0;

    public AlbumAdapter(Context context, int layoutRes, ArrayList<ImageModel> items) {

        super(context, layoutRes, items);
        this.layoutRes = layoutRes;
        this.context = context;
        this.items = items;

        // The context must be an Activity, or this cast throws. Example: a 1080 px wide screen
        // gives thumbSize 1080 / 6 = 180 and smallSize 180 / 4 = 45. Integer division drops any
        // remainder.
        Activity activity = (Activity) context;
        DisplayMetrics point = new DisplayMetrics();
        activity.getWindow().getWindowManager().getDefaultDisplay().getMetrics(point);

        int width = point.widthPixels;
        thumbSize = width / 6;
        smallSize = thumbSize / 4;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final AlbumViewHolder holder;
        View row = convertView;

        // Sizes are set only when a row is inflated. A recycled row already carries them, so the
        // else branch just takes its holder back.
        if (row == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();

            row = inflater.inflate(layoutRes, parent, false);

            holder = new AlbumViewHolder();

            holder.nameText = (CustomTextView) row.findViewById(R.id.name_album);
            holder.pathText = (CustomTextView) row.findViewById(R.id.path_album);
            holder.iconAlbum = (ImageView) row.findViewById(R.id.icon_album);
            holder.iconNext = (ImageView) row.findViewById(R.id.iconNext);
            holder.layoutRoot = (RelativeLayout) row.findViewById(R.id.layoutRoot);

            holder.layoutRoot.getLayoutParams().height = thumbSize;
            holder.iconAlbum.getLayoutParams().width = thumbSize;
            holder.iconAlbum.getLayoutParams().height = thumbSize;

            holder.iconNext.getLayoutParams().width = smallSize;
            holder.iconNext.getLayoutParams().height = smallSize;
            holder.checkBox = (CheckBox) row.findViewById(R.id.select);
            row.setTag(holder);

        } else {

            // A recycled row's holder was stored as its tag when it was first inflated.
            holder = (AlbumViewHolder) row.getTag();
        }

        ImageModel photoAlbum = items.get(position);

        holder.nameText.setText(photoAlbum.getName());
        holder.pathText.setText(photoAlbum.getPathFolder());
        // The placeholder shows until Glide finishes decoding the album's file into the icon.
        Glide.with(context).asDrawable().load(new File(photoAlbum.getPathFile())).placeholder(R.drawable.empty_photo).into(holder.iconAlbum);
        // Both click listeners are replaced on every bind, so a recycled row always acts on its
        // current position.
        row.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Open the album: show its photos in the grid and load them in the background
                    PhotoSelectActivity activity = (PhotoSelectActivity) listener;
                    // The folder is read from the activity's albums list at this position, not
                    // from items. The title shows the last path segment, e.g.
                    // "/sdcard/DCIM/Camera" shows "Camera".
                    String pathFolder = activity.albums.get(position).getPathFolder();
                    activity.albumTitle.setText(new File(pathFolder).getName());
                    // Each tap builds a fresh PhotoAdapter over the activity's photos list. Its
                    // listener is set to the activity, so photo taps reach addSelectedPhoto.
                    PhotoAdapter photoAdapter = new PhotoAdapter(activity, R.layout.piclist_row_list_album, activity.photos);
                    activity.photoAdapter = photoAdapter;
                    photoAdapter.listener = activity;
                    activity.photoGrid.setAdapter(photoAdapter);
                    activity.photoGrid.setVisibility(View.VISIBLE);
                    // LoadPhotosTask is an inner class of the activity, which is why it is created
                    // with activity.new.
                    activity.new LoadPhotosTask(pathFolder).execute();
                }
            }
        });

        // The checkbox is set from the model on every bind, because a recycled row would otherwise
        // show the previous album's state.
        if (items.get(position).isSelected()) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);

        }

        holder.checkBox.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                final boolean isChecked;
                // The model flag is flipped first, then mirrored on the checkbox and sent to
                // onAlbumChecked. notifyDataSetChanged then redraws every row.
                if (items.get(position).isSelected()) {
                    items.get(position).setSelected(false);
                    isChecked = false;
                } else {
                    items.get(position).setSelected(true);
                    isChecked = true;
                }
                holder.checkBox.setChecked(isChecked);
                ((PhotoSelectActivity) listener).onAlbumChecked(position, isChecked);
                notifyDataSetChanged();
            }

        });

        return row;
    }

    /**
     * Keeps the view lookups for one inflated row, so that findViewById runs only once per row.
     */
    public static class AlbumViewHolder {
        public RelativeLayout layoutRoot;
        public ImageView iconAlbum;
        public ImageView iconNext;
        public CheckBox checkBox;
        public CustomTextView nameText;
        public CustomTextView pathText;
    }

}
