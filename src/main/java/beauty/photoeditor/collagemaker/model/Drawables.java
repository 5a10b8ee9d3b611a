/*
 * Pairs a drawable resource id with a mutable selected flag that list code toggles to mark the
 * current choice.
 */
package beauty.photoeditor.collagemaker.model;

/**
 * One picture of a DrawablesAdapter list (a background or an overlay), with its selection flag.
 */
public class Drawables {
    /**
     * Stored boxed, though the constructor takes an int, and returned boxed by getImage.
     */
    public Integer image;
    public boolean selected;

    public Drawables(int image) {
        this.image = image;
    }

    /**
     * The drawable resource id.
     */
    public Integer getImage() {
        return image;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
