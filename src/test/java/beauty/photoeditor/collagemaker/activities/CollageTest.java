/*
 * Robolectric tests for picking photos from storage and building a collage from them. setUp mounts
 * external storage with the Pictures folder under its root. picture writes small solid-colour PNGs
 * with chosen modification times. idleUntil pumps the main looper while background loaders and
 * adapters catch up. The picker tests go from the album list to the photo grid, the selected strip
 * and the Next button. The collage tests open PhotoCollageActivity with image paths, then drive
 * its template list, cell popup menu, drawing layer, filter, colour and background pickers, text
 * overlay, dialogs and save.
 */
package beauty.photoeditor.collagemaker.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import app.adapters.EffectAdapter;
import app.collage.core.util.FileUtils;
import app.photo.collage.template.PhotoSlot;
import beauty.photoeditor.collagemaker.R;
import ui.editor.EditorView;

/**
 * Native graphics mode lets the PNGs be encoded and decoded and the cells' pixels be read.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageTest {
    /**
     * The public Pictures folder, set again by setUp before every test.
     */
    File pictures;

    @Before
    public void setUp() {
        // Storage is reported as mounted, so code that checks the storage state finds it
        // available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // As on a device, the storage root holds the Pictures folder.
        ShadowEnvironment.setExternalStorageDirectory(pictures.getParentFile().toPath());
    }

    /**
     * Always writes 40 x 30 PNG bytes, whatever extension the name has, so a .txt name still holds
     * a valid image and only its name can keep it out of the picker.
     */
    static File picture(File folder, String name, int color, long modified) throws IOException {
        folder.mkdirs();
        File file = new File(folder, name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        file.setLastModified(modified);
        // The folder's time is set after the file is written, so the last picture written into a
        // folder decides the folder's time.
        folder.setLastModified(modified);
        return file;
    }

    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 250 rounds of 20 ms, about five seconds, of idling and sleeping while background
        // threads post their results. Unlike the camera helper, it fails the test if the condition
        // never holds.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    PhotoSelectActivity openPicker(int max, int min) {
        // The limits travel as extras: the maximum caps the selection and the minimum gates the
        // Next button.
        Intent intent = new Intent(Intent.ACTION_MAIN).putExtra("KEY_LIMIT_MAX_IMAGE", max).putExtra("KEY_LIMIT_MIN_IMAGE", min);
        // An explicit component in the app's package gives the intent a target to resolve.
        intent.setClassName("beauty.photoeditor.collagemaker", PhotoSelectActivity.class.getName());
        return Robolectric.buildActivity(PhotoSelectActivity.class, intent).setup().get();
    }

    /** Three red, green, blue pictures in Pictures/Party; the picker shows them. */
    PhotoSelectActivity openPartyAlbum(int max, int min) throws Exception {
        File party = new File(pictures, "Party");
        // Modification times make a.png the newest and c.png the oldest, so the grid shows a, b, c
        // in that order.
        picture(party, "a.png", Color.RED, 3000_000L);
        picture(party, "b.png", Color.GREEN, 2000_000L);
        picture(party, "c.png", Color.BLUE, 1000_000L);
        PhotoSelectActivity activity = openPicker(max, min);
        // Waits for the scan to list the single album, opens it, then waits for all three photos
        // to be bound.
        idleUntil(() -> activity.albumList.getChildCount() == 1);
        activity.albumList.getChildAt(0).performClick();
        idleUntil(() -> activity.photoGrid.getChildCount() == 3);
        return activity;
    }

    @Test
    public void albumsOfThePicturesOnStorageAreListedNewestFirstAndOpen() throws Exception {
        picture(new File(pictures, "Holiday"), "beach.jpg", Color.YELLOW, 1000_000L);
        File party = new File(pictures, "Party");
        picture(party, "cake.png", Color.RED, 3000_000L);
        // notes.txt holds PNG data but must not be listed. Only dance.jpg and cake.png count as
        // photos of Party.
        picture(party, "notes.txt", Color.RED, 4000_000L);
        File newest = picture(party, "dance.jpg", Color.GREEN, 5000_000L);
        PhotoSelectActivity activity = openPicker(10, 1);
        // Two albums: Party and Holiday.
        idleUntil(() -> activity.albumList.getChildCount() == 2);

        // Party comes first because it holds the newest picture, and its path is that newest
        // picture's path.
        assertEquals("Party", activity.albums.get(0).getName());
        assertEquals(newest.getAbsolutePath(), activity.albums.get(0).getPathFile());
        assertEquals("Holiday", activity.albums.get(1).getName());
        activity.albumList.getChildAt(0).performClick();
        idleUntil(() -> activity.photoGrid.getChildCount() == 2);
        assertEquals(View.VISIBLE, activity.photoGrid.getVisibility());
        assertEquals("Party", activity.albumTitle.getText().toString());
        // Photos are listed newest first: dance.jpg (5000000) before cake.png (3000000).
        assertEquals("dance.jpg", activity.photos.get(0).getName());
        assertEquals("cake.png", activity.photos.get(1).getName());
    }

    @Test
    public void checkingAnAlbumSelectsItsPhotosUpToTheLimitAndUncheckingClearsThem() throws Exception {
        PhotoSelectActivity activity = openPartyAlbum(2, 1);
        // Back from the grid returns to the album list and hides the grid.
        activity.onBackPressed();
        assertEquals(View.GONE, activity.photoGrid.getVisibility());
        // Checking the album selects its photos newest first up to the limit of 2, so a.png and
        // b.png are selected and c.png is not.
        activity.albumList.getChildAt(0).findViewById(R.id.select).performClick();
        assertEquals(2, activity.selectedPhotos.size());
        assertEquals("a.png", activity.selectedPhotos.get(0).getName());
        assertTrue(activity.albums.get(0).isSelected());
        // The list is bound again after the selection, so the row is awaited before its check box
        // is clicked again.
        idleUntil(() -> activity.albumList.getChildCount() == 1);
        activity.albumList.getChildAt(0).findViewById(R.id.select).performClick();
        assertEquals(0, activity.selectedPhotos.size());
        // The count text reads as "N Images", even for zero.
        assertEquals("0 Images", activity.imageCountText.getText().toString());
    }

    @Test
    public void aPhotoIsSelectedOnceAndNoMoreThanTheLimit() throws Exception {
        PhotoSelectActivity activity = openPartyAlbum(2, 1);
        activity.photoGrid.getChildAt(0).performClick();
        // A second click on a selected photo does not add it again.
        activity.photoGrid.getChildAt(0).performClick();
        assertEquals(1, activity.selectedPhotos.size());
        activity.photoGrid.getChildAt(1).performClick();
        // The third pick would exceed the maximum of 2 and is ignored, so b.png stays second.
        activity.photoGrid.getChildAt(2).performClick();
        assertEquals(2, activity.selectedPhotos.size());
        assertEquals("b.png", activity.selectedPhotos.get(1).getName());
        assertEquals("2 Images", activity.imageCountText.getText().toString());
    }

    @Test
    public void removingAPhotoFromTheStripUpdatesTheCount() throws Exception {
        PhotoSelectActivity activity = openPartyAlbum(10, 1);
        activity.photoGrid.getChildAt(0).performClick();
        activity.photoGrid.getChildAt(1).performClick();
        RecyclerView strip = activity.findViewById(R.id.selectedList);
        // The strip is a RecyclerView of its own, so its rows are awaited before use.
        idleUntil(() -> strip.getChildCount() == 2);
        ((PhotoSelectActivity.ImageSelectAdapter.SelectedViewHolder) strip.findViewHolderForAdapterPosition(0)).remove.performClick();
        // Removing a.png from the strip leaves b.png and updates the count text.
        assertEquals(1, activity.selectedPhotos.size());
        assertEquals("b.png", activity.selectedPhotos.get(0).getName());
        assertEquals("1 Images", activity.imageCountText.getText().toString());
    }

    @Test
    public void nextIsRefusedBelowTheMinimumThenOpensTheCollage() throws Exception {
        PhotoSelectActivity activity = openPartyAlbum(10, 2);
        activity.photoGrid.getChildAt(0).performClick();
        activity.findViewById(R.id.btnNext).performClick();
        // One photo against a minimum of 2 starts nothing and shows the toast instead.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Select at least 2 photos", ShadowToast.getTextOfLatestToast());

        activity.photoGrid.getChildAt(2).performClick();
        activity.findViewById(R.id.btnNext).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoCollageActivity.class.getName(), started.getComponent().getClassName());
        // The paths go out in selection order, a.png then c.png, not in grid order.
        assertEquals(Arrays.asList(new File(pictures, "Party/a.png").getAbsolutePath(), new File(pictures, "Party/c.png").getAbsolutePath()),
                started.getStringArrayListExtra("imagePaths"));
    }

    PhotoCollageActivity openCollage(String... paths) throws Exception {
        Intent intent = new Intent().putStringArrayListExtra("imagePaths", new ArrayList<>(Arrays.asList(paths)));
        intent.setClassName("beauty.photoeditor.collagemaker", PhotoCollageActivity.class.getName());
        PhotoCollageActivity activity = Robolectric.buildActivity(PhotoCollageActivity.class, intent).setup().get();
        // The initial template shows one cell per path.
        idleUntil(() -> activity.cellsLayout.getChildCount() == paths.length);
        return activity;
    }

    String[] threePictures() throws IOException {
        File folder = new File(pictures, "Party");
        return new String[]{picture(folder, "a.png", Color.RED, 3000_000L).getAbsolutePath(),
                picture(folder, "b.png", Color.GREEN, 2000_000L).getAbsolutePath(),
                picture(folder, "c.png", Color.BLUE, 1000_000L).getAbsolutePath()};
    }

    static String[] slotPaths(PhotoCollageActivity activity) {
        String[] paths = new String[activity.currentTemplate.photoSlots.size()];
        for (int i = 0; i < paths.length; i++) {
            // A null entry marks a slot with no photo.
            paths[i] = activity.currentTemplate.photoSlots.get(i).imagePath;
        }
        return paths;
    }

    void pickTemplate(PhotoCollageActivity activity, int position) throws Exception {
        // The template row must be laid out before its image can be clicked.
        idleUntil(() -> activity.templateList.findViewHolderForAdapterPosition(position) != null);
        activity.templateList.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.imageView).performClick();
        // The template at position p has p + 1 cells, so the wait ends when the switch has rebuilt
        // the cells.
        idleUntil(() -> activity.cellsLayout.getChildCount() == position + 1);
    }

    @Test
    public void switchingTemplatesKeepsEachPhotoOnce() throws Exception {
        String[] paths = threePictures();
        PhotoCollageActivity activity = openCollage(paths);
        assertArrayEquals(paths, slotPaths(activity));

        pickTemplate(activity, 3);
        // Four slots: the three photos keep their order and the extra slot stays empty.
        assertArrayEquals(new String[]{paths[0], paths[1], paths[2], null}, slotPaths(activity));
        pickTemplate(activity, 1);
        // With two slots only a and b are shown.
        assertArrayEquals(new String[]{paths[0], paths[1]}, slotPaths(activity));
        // imagePaths still holds all three pictures after the template shrinks.
        assertEquals(Arrays.asList(paths), activity.imagePaths);
        // Only the chosen template is flagged as selected.
        assertTrue(activity.templates.get(1).selected);
        assertFalse(activity.templates.get(3).selected);
    }

    /** Taps the cell, then the popup's item (0 change, 1 edit, 2 delete). */
    static void tapMenuItem(PhotoCollageActivity activity, EditorView cell, int item) {
        // Clicking a cell opens the shared popup menu.
        cell.performClick();
        assertTrue(activity.menuController.popup.popupWindow.isShowing());
        // A separator stands between two items.
        activity.menuController.popup.tracksContainer.getChildAt(item * 2).performClick();
        // Choosing any item dismisses the popup.
        assertFalse(activity.menuController.popup.popupWindow.isShowing());
    }

    @Test
    public void changeImagePutsThePickedPictureInTheCell() throws Exception {
        String[] paths = threePictures();
        PhotoCollageActivity activity = openCollage(paths);
        EditorView cell = (EditorView) activity.cellsLayout.getChildAt(1);
        tapMenuItem(activity, cell, 0);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // Change image asks for a picture through a chooser started for a result.
        assertEquals(Intent.ACTION_CHOOSER, pick.intent.getAction());

        // A new picture from another folder, so the result cannot be confused with the collage's
        // own photos.
        File other = picture(new File(pictures, "Other"), "d.png", Color.YELLOW, 4000_000L);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(other)));
        // The cell's source, its bitmap and its slot's path are all updated, so the template keeps
        // the new picture.
        assertEquals(other.getAbsolutePath(), cell.imageInfo.source);
        assertEquals(Color.YELLOW, cell.bitmap.getPixel(5, 5));
        assertEquals(other.getAbsolutePath(), ((PhotoSlot) cell.getTag()).imagePath);
    }

    @Test
    public void editImageOpensTheCellInTheEditor() throws Exception {
        PhotoCollageActivity activity = openCollage(threePictures());
        // Edit on the third cell, the blue picture.
        tapMenuItem(activity, (EditorView) activity.cellsLayout.getChildAt(2), 1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoEditorActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("iseffect", false));
        // img names a file in FileUtils.appDirectory that holds the cell's bitmap, and iseffect is
        // set.
        Bitmap sent = BitmapFactory.decodeFile(new File(FileUtils.appDirectory, started.getStringExtra("img")).getAbsolutePath());
        assertEquals(Color.BLUE, sent.getPixel(5, 5));
    }

    @Test
    public void deleteImageEmptiesTheCell() throws Exception {
        PhotoCollageActivity activity = openCollage(threePictures());
        EditorView cell = (EditorView) activity.cellsLayout.getChildAt(0);
        tapMenuItem(activity, cell, 2);
        assertNull(cell.bitmap);
        assertNull(cell.imageInfo.source);
        assertNull(((PhotoSlot) cell.getTag()).imagePath);
        // Deleting one cell leaves the other cells' bitmaps in place.
        assertNotNull(((EditorView) activity.cellsLayout.getChildAt(1)).bitmap);
    }

    @Test
    public void touchesReachTheCellsUnlessDrawing() throws Exception {
        PhotoCollageActivity activity = openCollage(threePictures());
        // Outside draw mode the drawing layer passes the touch through to the cell beneath it,
        // which opens the menu and records no path.
        touch(activity.drawingView);
        assertTrue(activity.menuController.popup.popupWindow.isShowing());
        activity.menuController.popup.popupWindow.dismiss();
        assertEquals(0, activity.drawingView.paths.size());

        // In draw mode the drawing layer keeps the touch, so a path is recorded and no menu opens.
        activity.findViewById(R.id.btnDraw).performClick();
        touch(activity.drawingView);
        assertEquals(1, activity.drawingView.paths.size());
        assertFalse(activity.menuController.popup.popupWindow.isShowing());
    }

    static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        // Down at (10, 10) and up at (12, 12) 50 ms later, in the view's coordinates.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 12, 12, 0));
        // Runs any click that was posted when the touch came up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void filterColourAndBackgroundPickersChangeTheCollage() throws Exception {
        PhotoCollageActivity activity = openCollage(threePictures());
        activity.findViewById(R.id.btnFilter).performClick();
        idleUntil(() -> activity.filterList.findViewHolderForAdapterPosition(1) != null);
        ((EffectAdapter.EffectViewHolder) activity.filterList.findViewHolderForAdapterPosition(1)).container.performClick();
        int grey = ((EditorView) activity.cellsLayout.getChildAt(0)).bitmap.getPixel(5, 5);
        assertEquals(Color.red(grey), Color.green(grey));

        activity.findViewById(R.id.btnColor).performClick();
        idleUntil(() -> activity.colorList.findViewHolderForAdapterPosition(1) != null);
        activity.colorList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cardfont).performClick();
        // Colour position 1 sets a plain black ColorDrawable as the background.
        assertEquals(Color.BLACK, ((ColorDrawable) activity.collageLayout.getBackground()).getColor());

        activity.findViewById(R.id.btnBackground).performClick();
        idleUntil(() -> activity.backgroundList.findViewHolderForAdapterPosition(2) != null);
        activity.backgroundList.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.imgShape).performClick();
        // Background position 2 sets a BitmapDrawable; its corner pixel shows which image was
        // chosen.
        assertEquals(0xFFC8E6C9, ((BitmapDrawable) activity.collageLayout.getBackground()).getBitmap().getPixel(0, 0));
    }

    static Bitmap overlay(PhotoCollageActivity activity) {
        // After a clear, the test expects a BitmapDrawable with a null bitmap, because a null
        // drawable would throw here.
        return ((BitmapDrawable) activity.overlayImageView.getDrawable()).getBitmap();
    }

    @Test
    public void textFromTextActivityIsLaidOverAndTheDialogsClearOrGoHome() throws Exception {
        PhotoCollageActivity activity = openCollage(threePictures());
        activity.findViewById(R.id.btnText).performClick();
        ShadowActivity.IntentForResult text = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(TextActivity.class.getName(), text.intent.getComponent().getClassName());
        File png = picture(activity.getCacheDir(), "text.png", Color.MAGENTA, 1000L);
        // TextActivity returns the path of a rendered PNG in text_path, and its picture is laid
        // over the collage.
        shadowOf(activity).receiveResult(text.intent, Activity.RESULT_OK, new Intent().putExtra("text_path", png.getAbsolutePath()));
        assertEquals(Color.MAGENTA, overlay(activity).getPixel(1, 1));
        // Drops the recorded starts so the later null check sees only activities started after
        // this point.
        shadowOf(activity).clearNextStartedActivities();

        activity.findViewById(R.id.btnClear).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // No closes the dialog and keeps the overlay.
        dialog.findViewById(R.id.btn_dialog_no).performClick();
        assertFalse(dialog.isShowing());
        assertNotNull(overlay(activity));
        activity.findViewById(R.id.btnClear).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_yes).performClick();
        // Yes clears the overlay.
        assertNull(overlay(activity));

        activity.findViewById(R.id.btnHome).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_no).performClick();
        // No on the home dialog stays on the collage.
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.findViewById(R.id.btnHome).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_yes).performClick();
        // Yes on the home dialog opens MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void saveWritesTheCollageAsAPngAndOpensTheShareScreen() throws Exception {
        PhotoCollageActivity activity = openCollage(threePictures());
        // The save runs during the click, with no idling before the check.
        activity.findViewById(R.id.btnSave).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoShareActivity.class.getName(), started.getComponent().getClassName());
        File saved = new File(started.getStringExtra("FinalURI"));
        assertEquals(new File(pictures, "Beauty Collage Maker/Beauty Editor"), saved.getParentFile());
        Bitmap bitmap = BitmapFactory.decodeFile(saved.getAbsolutePath());
        // The PNG is the size of the collage layout, with cells at their on-screen positions.
        assertEquals(activity.collageLayout.getWidth(), bitmap.getWidth());
        View cell = activity.cellsLayout.getChildAt(0);
        // Five pixels inside the first cell's top-left corner is the red picture.
        assertEquals(Color.RED, bitmap.getPixel(cell.getLeft() + 5, cell.getTop() + 5));
    }
}
