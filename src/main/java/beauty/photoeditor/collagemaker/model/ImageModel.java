/*
 * Holds the strings the photo picker needs for one entry, plus a selected flag; the constructor
 * sets the three strings.
 */
package beauty.photoeditor.collagemaker.model;

/**
 * An album (name = folder name, pathFile = its cover picture) or a photo (name = file name) of
 * the photo picker.
 */
public class ImageModel {
    public String name;
    /**
     * The folder's absolute path. PhotoSelectActivity matches it with equals when unchecking an
     * album, so the same string form must be stored for an album and its photos.
     */
    public String pathFolder;
    /**
     * For a photo, its own file; for an album, the newest picture, which is shown as the cover.
     */
    public String pathFile;
    /**
     * False until setSelected is called.
     */
    public boolean selected;

    public ImageModel(String name, String pathFolder, String pathFile) {
        this.name = name;
        this.pathFolder = pathFolder;
        this.pathFile = pathFile;
    }

    public String getName() {
        return name;
    }

    public String getPathFolder() {
        return pathFolder;
    }

    public String getPathFile() {
        return pathFile;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
