/*
 * File helpers for the collage editor: a fixed public Pictures folder for working images, and a
 * way to turn any picked URI into a File the editor can open by path.
 */
package app.collage.core.util;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    /**
     * The app's folder for its working pictures (the crops the editor opens), under Pictures.
     */
    public static String appDirectory = new File(Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES), "Beauty Collage Maker/Images").getAbsolutePath();

    /**
     * A readable File for uri: the file itself for a file: URI, otherwise a copy of the content
     * in the cache folder, one file a pick.
     */
    public static File uriToFile(Context context, Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        // Named by the current time in milliseconds. The copies stay in the cache after use.
        File file = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis());
        InputStream in = context.getContentResolver().openInputStream(uri);
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int read;
                // read returns -1 at the end of the stream, which stops the loop.
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
            } finally {
                // The nested finally blocks close both streams even when a read or write throws.
                out.close();
            }
        } finally {
            in.close();
        }
        return file;
    }
}
