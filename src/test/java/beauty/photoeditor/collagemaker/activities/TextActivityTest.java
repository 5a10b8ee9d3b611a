/*
 * Tests the text editor screen: the font dialog, the text colour and background grids, the
 * keyboard button, and the Done button that returns a rendered picture path as the activity
 * result. The picture test borrows EditPhotoTest to open the photo editor, follows the text
 * request it starts, and feeds the text screen's result back so the editor shows the picture.
 * Native graphics mode is on so that saved PNGs can be decoded and their pixels read.
 */
package beauty.photoeditor.collagemaker.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;
import android.widget.ListView;

import app.collage.adapter.ColorListAdapter;
import app.collage.adapter.FontListAdapter;
import beauty.photoeditor.collagemaker.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextActivityTest {

    static void pick(GridView grid, int position) {
        // Selects a grid cell by position with no item view. The position is also passed as the
        // id, so the screen's item listener must work from the position alone.
        grid.performItemClick(null, position, position);
    }

    @Test
    public void chosenFontChangesTheTypefaceCloseDismissesTheListAndTheKeyboardHides() {
        TextActivity text = Robolectric.buildActivity(TextActivity.class).setup().get();
        text.editText.setText("Hello");
        Typeface before = text.editText.getTypeface();
        text.findViewById(R.id.btn_font).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView fontList = (ListView) dialog.findViewById(R.id.fontList);
        FontListAdapter fonts = (FontListAdapter) fontList.getAdapter();
        // The font is found by name in the adapter's list, not at a fixed index, so the test still
        // works if the list order changes. The check below fails if the font is not listed.
        int serif = Arrays.asList(fonts.fontNames).indexOf("dejavu_serif.ttf");
        assertTrue(serif >= 0);

        fontList.performItemClick(null, serif, serif);
        assertEquals("dejavu_serif.ttf", text.fontName);
        // Choosing a font changes the typeface and the stored font name but keeps the typed text.
        assertNotSame(before, text.editText.getTypeface());
        assertEquals("Hello", text.editText.getText().toString());

        dialog.findViewById(R.id.btn_font_close).performClick();
        assertFalse(dialog.isShowing());

        InputMethodManager keyboard = (InputMethodManager) text.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is shown first so that the hide button has something to hide.
        keyboard.showSoftInput(text.editText, 0);
        text.findViewById(R.id.btn_hide_keyboard).performClick();
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }

    @Test
    public void eachColourListAppliesItsTarget() {
        TextActivity text = Robolectric.buildActivity(TextActivity.class).setup().get();
        GridView textColors = (GridView) text.findViewById(R.id.textColorGrid);
        GridView backgrounds = (GridView) text.findViewById(R.id.textBackgroundGrid);
        // Only the text grid's codes are read. The test expects both grids to list the same codes,
        // so index 7 of this array also gives the background colour.
        String[] codes = ((ColorListAdapter) textColors.getAdapter()).colorCodes;
        pick(textColors, 3);
        pick(backgrounds, 7);
        assertEquals(Color.parseColor(codes[3]), text.editText.getCurrentTextColor());
        assertEquals(Color.parseColor(codes[7]), ((ColorDrawable) text.editText.getBackground()).getColor());
    }

    @Test
    public void styledTextPictureReachesTheEditor() throws Exception {
        PhotoEditorActivity editor = EditPhotoTest.openEditor(false);
        editor.findViewById(R.id.btn_text).performClick();
        // The editor's text button has to start a request with REQUEST_TEXT. That same intent then
        // starts TextActivity, just as the real round trip would.
        ShadowActivity.IntentForResult request = EditPhotoTest.started(editor, PhotoEditorActivity.REQUEST_TEXT);
        TextActivity text = Robolectric.buildActivity(TextActivity.class, request.intent).setup().get();
        text.editText.setText("Hi");
        pick((GridView) text.findViewById(R.id.textBackgroundGrid), 4);
        text.findViewById(R.id.btn_text_done).performClick();

        assertTrue(text.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(text).getResultCode());
        String path = shadowOf(text).getResultIntent().getStringExtra("text_path");
        Bitmap png = BitmapFactory.decodeFile(path);
        // The pixel at the corner of the saved PNG carries the background picked at index 4, which
        // the test expects to be the colour given here.
        assertEquals(Color.parseColor("#FF9800"), png.getPixel(0, 0));

        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(text).getResultIntent());
        // Idling runs any posted work, so the editor has loaded the picture before its view is
        // read.
        shadowOf(getMainLooper()).idle();
        Bitmap shown = EditPhotoTest.bitmapOf(editor.textImageView);
        assertEquals(png.getWidth(), shown.getWidth());
        // The editor shows the picture at the PNG's full size.
        assertEquals(png.getHeight(), shown.getHeight());
    }

    @Test
    public void emptyTextReturnsNothing() {
        TextActivity text = Robolectric.buildActivity(TextActivity.class).setup().get();
        // Text that is only spaces counts as empty. Done then finishes with RESULT_CANCELED and no
        // result intent.
        text.editText.setText("  ");
        text.findViewById(R.id.btn_text_done).performClick();
        assertTrue(text.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(text).getResultCode());
        assertNull(shadowOf(text).getResultIntent());
    }
}
