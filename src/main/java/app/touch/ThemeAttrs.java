/*
 * Keeps two static arrays of styleable attribute ids, with four and one entries.
 */
package app.touch;

/**
 * Styleable attribute id arrays.
 *
 */
public final class ThemeAttrs {
    public static final int[] cardAttrs = new int[] {
            2130969266, 2130969267, 2130969268, 2130969495
    };
    public static final int[] frameAttrs = new int[] {
            2130969784
    };
}
