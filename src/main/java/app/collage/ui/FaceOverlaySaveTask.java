/*
 * Writes a captured camera image and a snapshot of the on-screen face overlay as temp_1.png and
 * temp_2.png in a temp folder under the public Pictures directory, then starts the photo save
 * screen. The file names are fixed, so each capture replaces the files from the one before. The
 * task reads a view, so it must run on the UI thread.
 */
package app.collage.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Environment;
import android.view.View;

import beauty.photoeditor.collagemaker.R;
import beauty.photoeditor.collagemaker.activities.CameraStickerPhotoSaveActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves the captured photo and the face overlay as temp files, then opens the save screen.
 *
 */

public class FaceOverlaySaveTask implements Runnable {

    public final SweetCameraCallback owner;
    public final byte[] imageBytes;

    public FaceOverlaySaveTask(SweetCameraCallback callback,
                               byte[] imageBytes
    ) {
        this.owner = callback;
        this.imageBytes = imageBytes;
    }

    @Override
    public void run() {

        Bitmap bm = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        final View overlay = owner.activity.findViewById(R.id.faceOverlay);
        overlay.setDrawingCacheEnabled(true);

        // Copies the drawing cache so the snapshot outlives the cache being switched off below.
        Bitmap backgroundBitmap = Bitmap.createBitmap(overlay.getDrawingCache());

        overlay.setDrawingCacheEnabled(false);
        // The copy serves only for its size: the overlay is drawn again into a fresh ARGB_8888
        // bitmap of that width and height.
        Bitmap overlayBitmap = Bitmap.createBitmap(backgroundBitmap.getWidth(), backgroundBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(overlayBitmap);
        overlay.draw(canvas);


        Bitmap photo = bm;
        // The matrix is set up but the copy below is made without it.
        Matrix matrix = new Matrix();
        matrix.setRotate(90);
        matrix.preScale(-1, 1);
        // A null matrix copies the bitmap unchanged at its full size.
        photo = Bitmap.createBitmap(photo, 0, 0, photo.getWidth(), photo.getHeight(), null, false);



        if (photo != null && !photo.isRecycled()) {
            File dir = new File(Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString()
                    + "/" + "temp");
            if (!dir.exists()) {
                dir.mkdirs();
            }

            File photoFile = new File(dir, String.format("%s_%d.png", "temp", 1));

            // An existing file is deleted and recreated empty; a failed recreate is only logged,
            // as the stream below creates the file anyway.
            if (photoFile.exists()) {
                if (photoFile.delete()) {
                    try {
                        photoFile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // A failed write opens no save screen.
            try (FileOutputStream fOut = new FileOutputStream(photoFile)) {
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                photo.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            } catch (Exception ignored) {
                return;
            } catch (Throwable th) {
                // Only Errors and other non-Exception throwables reach here; they are logged and
                // the overlay is still written.
                th.printStackTrace();
            }

        }


        if (overlayBitmap != null && !overlayBitmap.isRecycled()) {
            File dir = new File(Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString()
                    + "/" + "temp");
            if (!dir.exists()) {
                dir.mkdirs();
            }

            // Same scheme as the photo, under the fixed name temp_2.png.
            File overlayFile = new File(dir, String.format("%s_%d.png", "temp", 2));
            if (overlayFile.exists()) {
                if (overlayFile.delete()) {
                    try {

                        overlayFile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            try (FileOutputStream fOut = new FileOutputStream(overlayFile)) {
                overlayBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            } catch (IOException e) {
                e.printStackTrace();
                // An I/O error here also returns before the save screen starts.
                return;
            }
        }


        System.out.println("BITMAP" + bm.getWidth() + "x" + bm.getHeight());
        // The intent carries no extras, only the target activity class.
        Intent intent = new Intent(owner.activity, CameraStickerPhotoSaveActivity.class);
        owner.activity.startActivity(intent);
    }
}
