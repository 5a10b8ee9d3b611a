package beauty.photoeditor.collagemaker.activities;

import android.opengl.GLSurfaceView;

import java.io.File;

import l.a.a.a.a.a;

/**
 * Carries the saver, the saved file and the camera surface to the a.e_2 callback; all are fixed at
 * construction.
 */
public class SaveTaskCallback implements a.e_2 {

    public final PictureSaver pictureSaver;
    public final File file;
    public final GLSurfaceView view;

    public SaveTaskCallback(PictureSaver pictureSaver, File file, GLSurfaceView view) {
        this.pictureSaver = pictureSaver;
        this.file = file;
        this.view = view;
    }
}
