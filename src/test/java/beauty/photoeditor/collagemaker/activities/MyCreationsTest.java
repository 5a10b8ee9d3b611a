/*
 * Checks the saved-pictures screen: it lists image files from the public Pictures subfolder, opens
 * a tapped picture in the share screen, deletes a picture only after a yes, and handles storage
 * that is not mounted. The listing is read back through static fields of PhotoCreationFragment
 * (imagePaths, gridView, adapter, noDataText), so every assertion sees whatever the last listing
 * left there. Other test classes reuse creations(), open() and twoCreations() as fixtures.
 */
package beauty.photoeditor.collagemaker.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.adapters.FolderAdapter;
import app.collage.ui.PhotoCreationFragment;
import beauty.photoeditor.collagemaker.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyCreationsTest {

    /**
     * Marks external storage as mounted before building the folder path. Nothing is created here,
     * so calling it by itself gives the empty-folder case.
     */
    static File creations() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Beauty Collage Maker/Beauty Editor");
    }

    static MYCreationActivity open() throws Exception {
        MYCreationActivity activity = Robolectric.buildActivity(MYCreationActivity.class).setup().get();
        // Waits until the grid has one child view for each listed path. Until then, getChildAt
        // could return null in the tap and delete tests.
        CollageTest.idleUntil(() -> PhotoCreationFragment.gridView.getChildCount() == PhotoCreationFragment.imagePaths.length);
        return activity;
    }

    /** Two saved pictures, the newer second on disk; returns {newer, older}. */
    static File[] twoCreations() throws Exception {
        File folder = creations();
        // The newer file gets the larger last argument. That is what decides the order expected in
        // the listing, not the order in which the files are written.
        File older = CollageTest.picture(folder, "Photo_1.png", Color.RED, 1000_000L);
        File newer = CollageTest.picture(folder, "Collage_2.png", Color.BLUE, 2000_000L);
        return new File[]{newer, older};
    }

    @Test
    public void savedPicturesAreListedNewestFirst() throws Exception {
        File[] files = twoCreations();
        open();
        // Paths come back as absolute paths with the newer file first.
        assertArrayEquals(new String[]{files[0].getAbsolutePath(), files[1].getAbsolutePath()}, PhotoCreationFragment.imagePaths);
        assertEquals(2, PhotoCreationFragment.gridView.getAdapter().getCount());
        assertEquals(View.GONE, PhotoCreationFragment.noDataText.getVisibility());
    }

    @Test
    public void anEmptyFolderShowsTheNoDataText() throws Exception {
        creations();
        open();
        assertEquals(0, PhotoCreationFragment.gridView.getAdapter().getCount());
        assertEquals(View.VISIBLE, PhotoCreationFragment.noDataText.getVisibility());
    }

    @Test
    public void aTapOpensThePictureInTheShareScreen() throws Exception {
        File[] files = twoCreations();
        MYCreationActivity activity = open();
        PhotoCreationFragment.gridView.performItemClick(PhotoCreationFragment.gridView.getChildAt(0), 0, 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoShareActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(files[0].getAbsolutePath(), started.getStringExtra("FinalURI"));
    }

    @Test
    public void deleteKeepsThePictureOnNoAndRemovesItOnYes() throws Exception {
        File[] files = twoCreations();
        open();
        FolderAdapter before = PhotoCreationFragment.adapter;
        // The delete icon belongs to the first grid cell, which is the newer picture. No closes
        // the dialog and leaves the file on disk.
        PhotoCreationFragment.gridView.getChildAt(0).findViewById(R.id.img_del).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.txt_no).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(files[0].exists());

        PhotoCreationFragment.gridView.getChildAt(0).findViewById(R.id.img_del).performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.txt_yes).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(files[0].exists());
        // Yes deletes the file and builds a new adapter rather than changing the old one. The
        // listing then holds only the older picture.
        assertNotSame(before, PhotoCreationFragment.adapter);
        assertArrayEquals(new String[]{files[1].getAbsolutePath()}, PhotoCreationFragment.imagePaths);
        assertEquals(1, PhotoCreationFragment.gridView.getAdapter().getCount());
    }

    @Test
    public void storageNotMountedSaysSoAndShowsNoPictures() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        // The static fields are set by hand to what an earlier listing might leave. The check then
        // shows that a failed storage lookup clears the old entries instead of listing them.
        PhotoCreationFragment.creationDir = null;
        // What an earlier listing left.
        PhotoCreationFragment.imageFiles = new File[]{new File("stale.png")};
        open();
        // The fragment reports the missing storage with a toast and shows the empty state.
        assertEquals("Error ! No SDCARD Found !", ShadowToast.getTextOfLatestToast());
        assertEquals(0, PhotoCreationFragment.gridView.getAdapter().getCount());
        assertEquals(View.VISIBLE, PhotoCreationFragment.noDataText.getVisibility());
    }
}
