/*
 * Loads a font from the app's assets and puts it into Typeface's static sSystemFontMap under a
 * family name, read by reflection, so later lookups of that family in the process get the asset
 * font. Views that already hold a typeface keep it, so it has to run before they are created.
 */
package beauty.photoeditor.collagemaker.newbeautymodule.beautycam.utilsApp;

import android.content.Context;
import android.graphics.Typeface;

import java.lang.reflect.Field;
import java.util.Map;

public class TypefaceUtils {

    /**
     * Replaces the system font family named defaultFontName (e.g. "serif") with the font at
     * assetPath, for every view of the app that asks for that family. A failure leaves the system
     * font in place.
     */
    @SuppressWarnings("unchecked")
    public static void overrideFont(Context context, String defaultFontName, String assetPath) {
        try {
            Typeface customTypeface = Typeface.createFromAsset(context.getAssets(), assetPath);
            Field systemFontMap = Typeface.class.getDeclaredField("sSystemFontMap");
            // The field is private, so access checks are switched off; it is static, hence the
            // null receiver when reading it.
            systemFontMap.setAccessible(true);
            ((Map<String, Typeface>) systemFontMap.get(null)).put(defaultFontName, customTypeface);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
