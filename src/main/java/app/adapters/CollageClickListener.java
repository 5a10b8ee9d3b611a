/*
 * Switches the collage to the tapped template. Each non-empty image path in the current template's
 * slots is copied into the activity's imagePaths list. Empty slots in the new template are then
 * filled from that list by index. Finally the new template is marked selected, the template list
 * is redrawn and applyTemplate is called.
 */
package app.adapters;

import android.view.View;
import android.view.View.OnClickListener;

import beauty.photoeditor.collagemaker.activities.PhotoCollageActivity;

import app.photo.collage.template.BaseTemplate;
import app.photo.collage.template.CollageTemplate;
import app.photo.collage.template.PhotoSlot;

public class CollageClickListener implements OnClickListener {

    public final int position;
    public final CollageAdapter adapter;

    public CollageClickListener(CollageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        CollageAdapter.CollageCallback callback = adapter.callback;
        // Nothing happens when the adapter has no callback. When it has one, it must be a
        // PhotoCollageActivity.
        if (callback != null) {
            CollageTemplate template = adapter.layouts.get(position);
            PhotoCollageActivity activity = (PhotoCollageActivity) callback;
            BaseTemplate current = activity.currentTemplate;
            int i = 0;
            current.selected = false;
            // Remember the photos of the current layout so the new layout can reuse them
            for (int j = 0; j < activity.currentTemplate.photoSlots.size(); j++) {
                PhotoSlot slot = activity.currentTemplate.photoSlots.get(j);
                String path = slot.imagePath;
                // Empty slots are skipped. A non-empty path replaces the entry at index j when
                // that index exists and is appended otherwise.
                if (path != null && path.length() > 0) {
                    if (j < activity.imagePaths.size()) {
                        activity.imagePaths.set(j, slot.imagePath);
                    } else {
                        activity.imagePaths.add(slot.imagePath);
                    }
                }
            }
            // Example: 3 saved paths and a new template with 2 slots give min = 2, so only slots 0
            // and 1 are considered. A slot that already holds a path keeps it.
            int min = Math.min(activity.imagePaths.size(), template.photoSlots.size());
            for (; i < min; i++) {
                PhotoSlot slot = template.photoSlots.get(i);
                String path = slot.imagePath;
                if (path == null || path.length() < 1) {
                    slot.imagePath = activity.imagePaths.get(i);
                }
            }
            activity.currentTemplate = template;
            template.selected = true;
            // Redraws the whole template list, so the old template loses its selected frame and
            // the new one gets it.
            activity.templateAdapter.notifyDataSetChanged();
            activity.applyTemplate(template);
        }
    }
}
