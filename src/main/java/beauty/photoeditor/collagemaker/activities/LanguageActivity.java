/*
 * Lets the user pick the app language from a single-choice list. The choice is stored as a code in
 * the "LANGUAGE" preferences under "language_code", then applied to the default locale and the
 * app's resources before moving on to PermissionActivity. The two arrays are parallel: list row i
 * shows languageNames[i] and saves languageCodes[i]. applyLanguage is static so that any Context
 * can reapply the stored choice. The Back key opens an exit bottom sheet that carries a native ad.
 */
package beauty.photoeditor.collagemaker.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import beauty.photoeditor.collagemaker.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import ads.preload.NativeAdManager;

import app.collage.ui.ExitAppClickListener;

import app.touch.PressScaleAnimator;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;
import java.util.Locale;

/**
 * Language picker. The chosen language is remembered and applied to the app, then the next button
 * moves on to PermissionActivity.
 */
public class LanguageActivity extends AppCompatActivity {
    public String[] languageNames = {"English", "हिन्दी (Hindi)", "Español", "Français", "Deutsch", "Português", "Italiano", "Русский"};
    /**
     * Must keep the same length and order as languageNames, because one list position indexes both
     * arrays.
     */
    public String[] languageCodes = {"en", "hi", "es", "fr", "de", "pt", "it", "ru"};
    public ListView languageList;

    /**
     * Applies the remembered language, if one was chosen, to the default locale and the app's
     * resources.
     */
    public static void applyLanguage(Context context) {
        // With no code stored, the method does nothing and the device language stays in effect.
        String code = context.getSharedPreferences("LANGUAGE", MODE_PRIVATE).getString("language_code", null);
        if (code != null) {
            Locale locale = new Locale(code);
            Locale.setDefault(locale);
            Resources resources = context.getApplicationContext().getResources();
            Configuration configuration = resources.getConfiguration();
            configuration.setLocale(locale);
            // This updates the application-wide resources, so strings loaded afterwards use the
            // new locale; views that are already inflated keep their current text.
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }

    /**
     * super is not called, so Back only opens the exit dialog.
     */
    @Override
    public void onBackPressed() {
        // A new sheet is built on every Back press, each with its own ad request into
        // nativeContainerExit.
        BottomSheetDialog exitDialog = new BottomSheetDialog(this);
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_exit_dialog, null);
        exitDialog.setContentView(inflate);
        TextView textView = (TextView) inflate.findViewById(R.id.tv_exit);
        exitDialog.show();
        PressScaleAnimator.attach(textView);
        textView.setOnClickListener(new ExitAppClickListener(LanguageActivity.this));
        NativeAdManager.loadAdmobNative(LanguageActivity.this, (ViewGroup) inflate.findViewById(R.id.nativeContainerExit));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);

        languageList = findViewById(R.id.lv_language);
        languageList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice, languageNames));
        languageList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // The remembered language is checked; English until one is chosen.
        String saved = getSharedPreferences("LANGUAGE", MODE_PRIVATE).getString("language_code", "en");
        // indexOf returns -1 for a stored code that is not in languageCodes, and max turns that
        // into row 0, English. For example, a stored "fr" checks row 3.
        languageList.setItemChecked(Math.max(0, Arrays.asList(languageCodes).indexOf(saved)), true);

        PressScaleAnimator.attach(findViewById(R.id.tv_next));
        findViewById(R.id.tv_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the checked row that onCreate set before any click and maps it to its
                // code, e.g. row 1 gives "hi".
                String code = languageCodes[languageList.getCheckedItemPosition()];
                // apply writes to disk asynchronously, but the in-memory preferences already hold
                // the new code, so applyLanguage on the next line reads it.
                getSharedPreferences("LANGUAGE", MODE_PRIVATE).edit().putString("language_code", code).apply();
                applyLanguage(LanguageActivity.this);
                startActivity(new Intent(LanguageActivity.this, PermissionActivity.class));
                // finish removes the picker from the back stack, so Back from PermissionActivity
                // does not return here.
                finish();
            }
        });
    }
}
