package beauty.photoeditor.collagemaker.activities;

import android.content.Intent;
import android.net.Uri;
import android.opengl.GLSurfaceView;

import java.io.File;

import jp.co.cyberagent.android.gpuimage.GPUImage;

/**
 * Carries the saver, the saved file and the camera surface to the onPictureSaved callback; all are fixed at
 * construction.
 */
public class SaveTaskCallback implements GPUImage.OnPictureSavedListener {

    public final PictureSaver pictureSaver;
    public final File file;
    public final GLSurfaceView view;

    public SaveTaskCallback(PictureSaver pictureSaver, File file, GLSurfaceView view) {
        this.pictureSaver = pictureSaver;
        this.file = file;
        this.view = view;
    }

    @Override
    public void onPictureSaved(Uri uri) {
        // The preview renders continuously again, and the saved picture opens in the share screen.
        view.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
        Intent intent = new Intent(pictureSaver.cameraActivity, PhotoShareActivity.class);
        intent.putExtra("FinalURI", file.getAbsolutePath());
        pictureSaver.cameraActivity.startActivity(intent);
    }
}
