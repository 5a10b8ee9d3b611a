/*
 * Merges the two images that the sticker capture leaves in Pictures/temp into one picture. The
 * camera photo is turned upright when it is stored wider than tall, and the overlay is stretched
 * over its full size on top. The merged bitmap goes to PhotoShareActivity.saveAndShow under the
 * "Sticker" label. The activity then finishes at once, so it never shows a screen of its own.
 */
package beauty.photoeditor.collagemaker.activities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;

import androidx.appcompat.app.AppCompatActivity;

import beauty.photoeditor.collagemaker.R;

import java.io.File;

/**
 * Lays the face overlay (Pictures/temp/temp_2.png) over the sticker capture's photo (temp_1.png),
 * saves the result into Pictures/<app name>/Beauty Editor/ and opens PhotoShareActivity on it.
 */
public class CameraStickerPhotoSaveActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File temp = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "temp");
        Bitmap photo = BitmapFactory.decodeFile(new File(temp, "temp_1.png").getAbsolutePath());
        Bitmap overlay = BitmapFactory.decodeFile(new File(temp, "temp_2.png").getAbsolutePath());
        // Only a photo wider than tall is turned; a portrait photo is drawn as it was decoded.
        if (photo.getWidth() > photo.getHeight()) {
            // The photo is in the front camera's landscape orientation: turned upright and mirrored
            // as the preview under the overlay showed it.
            Matrix matrix = new Matrix();
            matrix.setRotate(90);
            // preScale mirrors in source coordinates before the 90° turn. A 640×480 photo
            // therefore comes out 480×640, both upright and mirrored.
            matrix.preScale(-1, 1);
            photo = Bitmap.createBitmap(photo, 0, 0, photo.getWidth(), photo.getHeight(), matrix, true);
        }
        // A Canvas can only draw into a mutable bitmap, so the photo is copied into a mutable
        // ARGB_8888 one before the overlay is drawn.
        Bitmap result = photo.copy(Bitmap.Config.ARGB_8888, true);
        // The null source rect takes the whole overlay, and the destination rect stretches it to
        // the photo's size, so the two images need not match in size.
        new Canvas(result).drawBitmap(overlay, null, new Rect(0, 0, result.getWidth(), result.getHeight()), null);

        PhotoShareActivity.saveAndShow(this, result, "Sticker");
        finish();
    }
}
