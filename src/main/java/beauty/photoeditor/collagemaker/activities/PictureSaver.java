/*
 * Receives a captured JPEG from the camera and writes it to a timestamped file in a Pictures
 * subfolder named by the app_name string. It then decodes the file, turns landscape frames upright
 * and stores the bitmap on SweetCameraActivity. Next it pauses continuous rendering of the camera
 * surface and hands the bitmap to imageFilter.saveToPictures. The SaveTaskCallback passed there
 * resumes rendering and opens PhotoShareActivity with this file's path once saving ends.
 */
package beauty.photoeditor.collagemaker.activities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.os.Environment;

import beauty.photoeditor.collagemaker.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PictureSaver implements Camera.PictureCallback {

    public final SweetCameraActivity cameraActivity;

    public PictureSaver(SweetCameraActivity cameraActivity) {
        this.cameraActivity = cameraActivity;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                cameraActivity.getResources().getString(R.string.app_name));
        File pictureFile = null;
        // mkdirs runs only when the folder is missing; if it fails, pictureFile stays null and the
        // method returns below.
        if (mediaStorageDir.exists() || mediaStorageDir.mkdirs()) {
            // Names resolve to the millisecond, so two shots in the same second keep their own files.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS").format(new Date());
            pictureFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
        }

        if (pictureFile == null) {
            return;
        }

        // A failed write ends here, since there is no picture to decode.
        try (FileOutputStream fos = new FileOutputStream(pictureFile)) {
            fos.write(data);
        } catch (FileNotFoundException e) {
            e.getMessage();
            return;
        } catch (IOException e) {
            e.getMessage();
            return;
        }

        Bitmap bitmap = BitmapFactory.decodeFile(pictureFile.getAbsolutePath());

        // A 4000x3000 landscape frame becomes 3000x4000 after the 90-degree rotation; square or
        // portrait frames are kept as decoded.
        if (bitmap.getWidth() > bitmap.getHeight()) {
            Matrix matrix = new Matrix();
            matrix.postRotate(90);
            cameraActivity.capturedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } else {
            cameraActivity.capturedBitmap = bitmap;
        }

        GLSurfaceView photosurface = cameraActivity.findViewById(R.id.camerasurfaceview);
        // Rendering stays on demand until SaveTaskCallback.onPictureSaved sets it back to
        // continuous.
        photosurface.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);

        cameraActivity.imageFilter.saveToPictures(cameraActivity.capturedBitmap, "temp", "temp_3.jpg", new SaveTaskCallback(this, pictureFile, photosurface));
    }
}
