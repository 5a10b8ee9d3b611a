/*
 * Lets the user pick a gallery photo, shrinks it to at most MAX_SIZE on its longer side, and shows
 * it smoothed by smoothSkin at the SeekBar's strength. A pick and a SeekBar move both end in
 * showBeautified, which rebuilds beautified from original, so nothing shows until a pick has set
 * original. The save button hands the latest beautified bitmap to PhotoShareActivity.saveAndShow
 * and does nothing before the first pick.
 */
package beauty.photoeditor.collagemaker.newbeautymodule.beautycam.act;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import beauty.photoeditor.collagemaker.R;
import beauty.photoeditor.collagemaker.activities.PhotoShareActivity;

import java.io.IOException;
import java.io.InputStream;

/**
 * The AI beautifier: the user picks a photo, sees it with its skin smoothed (an edge-keeping
 * surface blur computed on the pixels, as strong as the SeekBar says), and saves it as a PNG in
 * Pictures/<app name>/Beauty Editor/, which PhotoShareActivity then shows.
 */
public class MainAct extends AppCompatActivity {
    /**
     * Request code that ties the gallery result in onActivityResult to the pick started here;
     * results with other codes are passed over.
     */
    public static final int REQUEST_PICK = 222;
    /** Longer side of the picture worked on; bigger picks are scaled down to it. */
    public static final int MAX_SIZE = 1024;
    /** Half the width of the square of neighbours each pixel is averaged with. */
    public static final int RADIUS = 3;

    public ImageView beautyImage;
    public SeekBar strengthSeekBar;
    /**
     * The picked photo after scaling; it stays null until a pick decodes, and showBeautified does
     * nothing while it is null.
     */
    public Bitmap original;
    /**
     * The last smoothed result, replaced on every pick and SeekBar move; the save button reads it.
     */
    public Bitmap beautified;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beauty);
        beautyImage = findViewById(R.id.beautyImage);
        strengthSeekBar = findViewById(R.id.beautyStrength);

        findViewById(R.id.beautyPick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, REQUEST_PICK);
            }
        });

        strengthSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every progress step, whether dragged or set in code, reruns the whole blur on
                // original, so the preview always matches the bar's current value.
                showBeautified();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        findViewById(R.id.beautySave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Before a photo is picked there is nothing to save.
                if (beautified == null) {
                    return;
                }
                PhotoShareActivity.saveAndShow(MainAct.this, beautified, "Beauty");
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and empty results leave the current picture as it
        // is.
        if (requestCode != REQUEST_PICK || resultCode != RESULT_OK || data == null) {
            return;
        }
        Bitmap picked = null;
        try {
            InputStream in = getContentResolver().openInputStream(data.getData());
            try {
                picked = BitmapFactory.decodeStream(in);
            } finally {
                // Closed in finally so the stream is released even when decoding throws.
                in.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // picked stays null both when opening the stream fails and when the bytes are not a
        // decodable image; either way the user is told and the previous original is kept.
        if (picked == null) {
            Toast.makeText(this, R.string.beauty_unreadable, Toast.LENGTH_LONG).show();
            return;
        }
        // Only ever shrinks: a 4000x3000 photo gives 1024/4000 = 0.256 and becomes 1024x768, while
        // an 800x600 one gives min(1, 1.28) = 1 and keeps its size.
        float scale = Math.min(1f, (float) MAX_SIZE / Math.max(picked.getWidth(), picked.getHeight()));
        original = Bitmap.createScaledBitmap(picked, Math.round(picked.getWidth() * scale),
                Math.round(picked.getHeight() * scale), true);
        showBeautified();
    }

    public void showBeautified() {
        if (original == null) {
            return;
        }
        // The strength is read from the SeekBar each time, so a new photo keeps the strength the
        // user had already set.
        beautified = smoothSkin(original, strengthSeekBar.getProgress());
        beautyImage.setImageBitmap(beautified);
    }

    /**
     * Surface blur: each channel becomes the weighted mean of its neighbours within RADIUS, a
     * neighbour weighing 1 - |difference| / (2.5 * threshold), and nothing from 2.5 * threshold
     * on. Small differences (skin texture, noise) are averaged away; edges, whose sides differ by
     * more, stay sharp. threshold is strength / 2, so strength 0 leaves the picture as it is.
     */
    public static Bitmap smoothSkin(Bitmap src, int strength) {
        int w = src.getWidth();
        int h = src.getHeight();
        int[] in = new int[w * h];
        src.getPixels(in, 0, w, 0, 0, w, h);
        int[] out = new int[w * h];
        // Equals 2.5 * threshold with threshold = strength / 2; strength 20 gives a cutoff of 25,
        // so a neighbour 10 levels away weighs 1 - 10/25 = 0.6 and one 25 or more away weighs
        // nothing.
        float cutoff = 2.5f * strength / 2f;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = in[y * w + x];
                // Strength 0 gives cutoff 0, which the weight formula below would divide by, so
                // pixels are copied unchanged instead.
                if (cutoff <= 0f) {
                    out[y * w + x] = c;
                    continue;
                }
                int cr = (c >> 16) & 255;
                int cg = (c >> 8) & 255;
                int cb = c & 255;
                float sr = 0f, sg = 0f, sb = 0f, wr = 0f, wg = 0f, wb = 0f;
                // The window is clipped at the borders: with RADIUS 3 a corner pixel sees a 4x4
                // block of 16 neighbours, against 7x7 = 49 inside the picture.
                for (int ny = Math.max(0, y - RADIUS); ny <= Math.min(h - 1, y + RADIUS); ny++) {
                    for (int nx = Math.max(0, x - RADIUS); nx <= Math.min(w - 1, x + RADIUS); nx++) {
                        int n = in[ny * w + nx];
                        int r = (n >> 16) & 255;
                        int g = (n >> 8) & 255;
                        int b = n & 255;
                        // Each channel is weighed on its own, against the centre pixel's value in
                        // that channel, so one neighbour can count for red and not for blue.
                        float k = 1f - Math.abs(r - cr) / cutoff;
                        if (k > 0f) {
                            sr += k * r;
                            wr += k;
                        }
                        k = 1f - Math.abs(g - cg) / cutoff;
                        if (k > 0f) {
                            sg += k * g;
                            wg += k;
                        }
                        k = 1f - Math.abs(b - cb) / cutoff;
                        if (k > 0f) {
                            sb += k * b;
                            wb += k;
                        }
                    }
                }
                // Alpha is taken from the centre pixel. No division is by zero, since the pixel
                // itself lies in its window with difference 0 and weight 1, and each mean stays
                // within 0..255, so the shifts cannot spill into other channels.
                out[y * w + x] = (c & 0xff000000) | (Math.round(sr / wr) << 16) | (Math.round(sg / wg) << 8) | Math.round(sb / wb);
            }
        }
        return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
    }
}
