/*
 * Shows a grid of saved images from an array of file paths, each with a delete button. Tapping
 * delete opens a confirm dialog that can't be cancelled. "Yes" deletes the file at that row's
 * index, notifies the adapter and calls the static PhotoCreationFragment.loadImages(). "No" only
 * closes the dialog. Deleting does not change the paths array itself.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import beauty.photoeditor.collagemaker.R;
import beauty.photoeditor.collagemaker.common.CustomTextView;

import app.collage.ui.PhotoCreationFragment;

import java.io.File;

public class FolderAdapter extends BaseAdapter {
    public Context context;
    /**
     * The inflater is static, so all instances share it, and each constructor replaces it with one
     * from its own context.
     */
    public static LayoutInflater inflater;
    public String[] paths;

    @SuppressLint("WrongConstant")
    public FolderAdapter(Activity context, String[] images, String[] imageDates) {
        this.context = context;
        this.paths = images;
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE. The annotation
        // silences lint's warning about the raw string.
        inflater = (LayoutInflater) context.getSystemService("layout_inflater");
    }

    public int getCount() {
        return this.paths.length;
    }

    /**
     * Returns the position boxed as an Integer, not the path.
     */
    public Object getItem(int position) {
        return Integer.valueOf(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View view, ViewGroup parent) {
        FolderViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.photocreation_adapter, parent, false);
            holder = new FolderViewHolder();
            holder.galleryImage = (ImageView) view.findViewById(R.id.img_gallary);
            holder.deleteButton = (ImageView) view.findViewById(R.id.img_del);
            view.setTag(holder);
        } else {
            holder = (FolderViewHolder) view.getTag();
        }
        Glide.with(context).load(this.paths[position]).into(holder.galleryImage);
        // The position is stored on the button, so the handler reads it from the tapped view.
        holder.deleteButton.setTag(position);
        holder.deleteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                final int pos = (int) v.getTag();
                final Dialog dialogs = new Dialog(FolderAdapter.this.context);
                // A transparent window background lets the dialog layout's own shape show. The
                // no-title feature must be requested before setContentView.
                dialogs.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialogs.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogs.setContentView(R.layout.dialog_delete);
                // Back presses and taps outside the dialog don't close it. Only the yes and no
                // buttons do.
                dialogs.setCancelable(false);
                ((CustomTextView) dialogs.findViewById(R.id.txt_no)).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogs.dismiss();
                    }
                });
                ((CustomTextView) dialogs.findViewById(R.id.txt_yes)).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The path is read at the index saved on the button when the dialog
                        // opened.
                        File file = new File(FolderAdapter.this.paths[pos]);
                        file.delete();
                        FolderAdapter.this.notifyDataSetChanged();
                        PhotoCreationFragment.loadImages();
                        dialogs.dismiss();
                    }
                });
                dialogs.show();
            }
        });
        return view;
    }

    public static class FolderViewHolder {
        public ImageView deleteButton;
        public ImageView galleryImage;
    }
}
