/*
 * Lets the user type text and choose its font, text colour and background colour, then turns the
 * result into an image file for the calling editor. The grid listeners call applyColor, which
 * stores the choice in textColor or backgroundColor and also shows it live on editText.
 * handleActionClick later reads those fields and editText's paint, so the saved image matches what
 * is on screen. The font, keyboard and done buttons hand this activity to their listener classes.
 */
package beauty.photoeditor.collagemaker.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.collage.adapter.ColorListAdapter;
import app.collage.adapter.FontListAdapter;
import app.collage.ui.FontItemClickListener;
import app.collage.ui.HideKeyboardClickListener;
import app.collage.ui.TextActionClickListener;
import app.collage.ui.TextColorItemClickListener;
import app.collage.ui.TextDismissClickListener;
import app.collage.ui.TextSizeItemClickListener;
import beauty.photoeditor.collagemaker.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Text editor started for a result by the editors. Its action button returns RESULT_OK with
 * "text_path", the absolute path of a PNG of the styled text.
 */
public class TextActivity extends AppCompatActivity {
    public EditText editText;
    public String fontName;
    /**
     * Black text on a transparent background unless a colour is picked.
     */
    public int textColor = Color.BLACK;
    public int backgroundColor = Color.TRANSPARENT;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        editText = (EditText) findViewById(R.id.editText);

        ColorListAdapter textColors = new ColorListAdapter(this);
        GridView textColorGrid = (GridView) findViewById(R.id.textColorGrid);
        textColorGrid.setAdapter(textColors);
        textColorGrid.setOnItemClickListener(new TextColorItemClickListener(this, textColors));

        ColorListAdapter backgroundColors = new ColorListAdapter(this);
        GridView backgroundGrid = (GridView) findViewById(R.id.textBackgroundGrid);
        backgroundGrid.setAdapter(backgroundColors);
        // The background grid has its own adapter instance, separate from the text colours.
        backgroundGrid.setOnItemClickListener(new TextSizeItemClickListener(this, backgroundColors));

        findViewById(R.id.btn_font).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFontDialog();
            }
        });
        findViewById(R.id.btn_hide_keyboard).setOnClickListener(new HideKeyboardClickListener(this));
        findViewById(R.id.btn_text_done).setOnClickListener(new TextActionClickListener(this));
    }

    /**
     * The font list; a tap sets the font at once, Close dismisses the dialog.
     */
    public void showFontDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_text_font);
        ListView fontList = (ListView) dialog.findViewById(R.id.fontList);
        // If FontListAdapter throws, the dialog still opens, with an empty list.
        try {
            FontListAdapter fonts = new FontListAdapter(this);
            fontList.setAdapter(fonts);
            fontList.setOnItemClickListener(new FontItemClickListener(this, fonts));
        } catch (IOException e) {
            e.printStackTrace();
        }
        dialog.findViewById(R.id.btn_font_close).setOnClickListener(new TextDismissClickListener(this, dialog));
        dialog.show();
    }

    /**
     * target 2 is the text's colour, target 1 the colour behind the text.
     */
    public void applyColor(int color, int target) {
        // Any other target value changes nothing.
        if (target == 2) {
            textColor = color;
            editText.setTextColor(color);
        } else if (target == 1) {
            backgroundColor = color;
            editText.setBackgroundColor(color);
        }
    }

    /**
     * Draws the text in its font and colours into a PNG and returns its path to the caller. Empty
     * text returns nothing.
     */
    public static void handleActionClick(TextActivity activity) {
        String text = activity.editText.getText().toString();
        // Whitespace-only text counts as empty: "   " gives RESULT_CANCELED and writes no file.
        if (text.trim().isEmpty()) {
            activity.setResult(RESULT_CANCELED);
            activity.finish();
            return;
        }
        // A copy of the edit field's paint carries its typeface and text size, so the chosen font
        // appears in the image; only the colour is replaced.
        TextPaint paint = new TextPaint(activity.editText.getPaint());
        paint.setColor(activity.textColor);
        // The widest line with no wrapping, rounded up so no glyph is clipped, e.g. 120.3 becomes
        // 121; the layout then breaks lines only at newlines.
        int width = (int) Math.ceil(StaticLayout.getDesiredWidth(text, paint));
        // Math.max keeps the layout width at least 1.
        StaticLayout layout = new StaticLayout(text, paint, Math.max(width, 1), Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
        // The left padding is used on all four sides.
        int padding = activity.editText.getPaddingLeft();
        // For example, a 121 by 60 layout with padding 16 gives a 153 by 92 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(layout.getWidth() + 2 * padding, layout.getHeight() + 2 * padding, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The background fills the padding too; with ARGB_8888, TRANSPARENT stays see-through.
        canvas.drawColor(activity.backgroundColor);
        // Shifts the origin so the text starts inside the padding.
        canvas.translate(padding, padding);
        layout.draw(canvas);
        // A timestamped name in the cache directory, so each save gets a new file.
        File file = new File(activity.getCacheDir(), "text_" + System.currentTimeMillis() + ".png");
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                // The stream is closed even if compress throws.
                out.close();
            }
        } catch (IOException e) {
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
            // On a write failure the activity stays open with no result set.
            return;
        }
        activity.setResult(RESULT_OK, new Intent().putExtra("text_path", file.getAbsolutePath()));
        activity.finish();
    }
}
