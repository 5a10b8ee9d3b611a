/*
 * Hands the filter list and context to the shared image-list adapter; the collage activity
 * argument goes no further than this constructor.
 */
package app.collage.ui;

import android.content.Context;

import app.adapters.BaseImageListAdapter;
import beauty.photoeditor.collagemaker.activities.PhotoCollageActivity;

import java.util.ArrayList;

public class PhotoCollageAdapter extends BaseImageListAdapter {
    public PhotoCollageAdapter(PhotoCollageActivity activity, Context context, ArrayList diffrentfilterlist) {
        super(context, diffrentfilterlist);
    }
}
