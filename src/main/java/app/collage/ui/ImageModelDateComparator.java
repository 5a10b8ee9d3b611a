/*
 * Orders image models newest first by the last-modified time of the file at each model's folder
 * path.
 */
package app.collage.ui;

import beauty.photoeditor.collagemaker.activities.PhotoSelectActivity;
import beauty.photoeditor.collagemaker.model.ImageModel;

import java.io.File;
import java.util.Comparator;

public class ImageModelDateComparator implements Comparator<ImageModel> {
    @Override
    public int compare(ImageModel imageModel, ImageModel other) {
        File file = new File(imageModel.getPathFolder());
        File otherFile = new File(other.getPathFolder());
        // A larger time means newer, so it sorts first: times 2000 against 1000 give -1. A missing
        // path reads as time 0, so it sorts last.
        if (file.lastModified() > otherFile.lastModified()) {
            return -1;
        }
        if (file.lastModified() < otherFile.lastModified()) {
            return 1;
        }
        return 0;
    }

    public ImageModelDateComparator(PhotoSelectActivity.ImageFolderLoader loader) {}
}
