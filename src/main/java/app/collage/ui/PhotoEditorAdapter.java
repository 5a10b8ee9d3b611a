/*
 * Hands the filter list and context to the shared image-list adapter; the photo editor activity
 * argument goes no further than this constructor.
 */
package app.collage.ui;

import android.content.Context;

import app.adapters.BaseImageListAdapter;
import beauty.photoeditor.collagemaker.activities.PhotoEditorActivity;

import java.util.ArrayList;

public class PhotoEditorAdapter extends BaseImageListAdapter {
    public PhotoEditorAdapter(PhotoEditorActivity activity, Context context, ArrayList diffrentfilterlist) {
        super(context, diffrentfilterlist);
    }
}
