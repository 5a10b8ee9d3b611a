/*
 * On click, removes one entry from the select adapter's chosen images, refreshes the list, and
 * rewrites the activity's image-count text from the new size.
 */
package app.collage.ui;

import android.view.View;

import beauty.photoeditor.collagemaker.R;
import beauty.photoeditor.collagemaker.activities.PhotoSelectActivity;

public class SelectedImageRemoveListener implements View.OnClickListener {
    public final PhotoSelectActivity.ImageSelectAdapter adapter;
    public final int position;

    public SelectedImageRemoveListener(PhotoSelectActivity.ImageSelectAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The position is fixed when the listener is made, so it removes whichever entry sits at
        // that index at click time.
        adapter.selectedImages.remove(position);
        adapter.notifyDataSetChanged();
        // The count is formatted after the removal, so a list of 4 images shows 3.
        adapter.activity.imageCountText.setText(String.format(adapter.activity.getResources().getString(R.string.text_images), adapter.selectedImages.size()));
    }
}
