// Stand-in for the GPU under GPUImage (jp.co.cyberagent.android.gpuimage.GPUImage), a Robolectric shadow named
// in robolectric.properties: a filtered picture is the picture itself (no GL program runs), and saveToPictures
// writes it as a JPEG to Pictures/<folder>/<name> and calls the listener on the main thread.
package devices;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GPUImage.class)
public class ShadowGPUImage {
    @Implementation
    protected Bitmap getBitmapWithFilterApplied(Bitmap bitmap, boolean recycle) {
        // No filter runs; with recycle true the input itself is returned, where GPUImage recycles
        // it.
        return recycle ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, false);
    }

    @Implementation
    protected void saveToPictures(Bitmap bitmap, String folderName, String fileName,
                                  final GPUImage.OnPictureSavedListener listener) {
        final File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                folderName + "/" + fileName);
        file.getParentFile().mkdirs();
        // Writes on the calling thread, while GPUImage saves in a background task.
        try (FileOutputStream out = new FileOutputStream(file)) {
            getBitmapWithFilterApplied(bitmap, false).compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onPictureSaved(Uri.fromFile(file));
                }
            });
        }
    }
}
