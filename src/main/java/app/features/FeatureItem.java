/*
 * Holds the drawable resource id shown for one feature list entry.
 */
package app.features;

public class FeatureItem {
    public int imageRes;

    public FeatureItem(int imageRes) {
        this.imageRes = imageRes;
    }
}
