/*
 * Ends the edit flow. saveAndShow writes an editor's bitmap to a PNG in the public Pictures folder
 * and opens this screen on that file. The screen then decodes the file for display, offers a share
 * chooser and a way back home. The file's absolute path, passed in the "FinalURI" extra, is the
 * only state shared between the two halves.
 */
package beauty.photoeditor.collagemaker.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import ads.preload.BannerAdLoader;
import beauty.photoeditor.collagemaker.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows the saved picture at extra "FinalURI" (an absolute path), shares it, or goes home.
 */
public class PhotoShareActivity extends AppCompatActivity {
    public String imagePath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_share);
        // Kept in a field because the share button reads it later.
        imagePath = getIntent().getStringExtra("FinalURI");
        ((ImageView) findViewById(R.id.shareImageView)).setImageBitmap(BitmapFactory.decodeFile(imagePath));

        findViewById(R.id.btn_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/*");
                // The shared stream is a file Uri built from the absolute path.
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));
                startActivity(Intent.createChooser(intent, "Share via"));
            }
        });
        findViewById(R.id.btn_share_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PhotoShareActivity.this, MainActivity.class);
                // CLEAR_TOP removes the activities above an existing MainActivity in the task;
                // finishing this one as well leaves home on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
        BannerAdLoader.showBanner(this, (ViewGroup) findViewById(R.id.bannerContainer));
    }

    /**
     * Writes bitmap as prefix_<time>.png into Pictures/<app name>/Beauty Editor/ (the folder My
     * creations lists) and opens this screen on it; a file that cannot be written is toasted.
     */
    public static void saveAndShow(Activity activity, Bitmap bitmap, String prefix) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                activity.getString(R.string.app_name) + "/Beauty Editor");
        // The result of mkdirs is not checked; if the folder is missing, FileOutputStream throws
        // and the toast branch runs.
        dir.mkdirs();
        // The millisecond timestamp keeps saves apart, e.g. prefix collage gives
        // collage_<millis>.png.
        File file = new File(dir, prefix + "_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect; try-with-resources
            // closes the stream either way.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
            // Returning here means the share screen never opens on a file that failed to write.
            return;
        }
        Intent intent = new Intent(activity, PhotoShareActivity.class);
        intent.putExtra("FinalURI", file.getAbsolutePath());
        activity.startActivity(intent);
    }
}
