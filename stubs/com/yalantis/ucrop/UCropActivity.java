// Stand-in for uCrop's crop screen (com.yalantis.ucrop.UCropActivity), which no registry here serves.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for uCrop's crop screen (com.yalantis:ucrop, not served by a registry). It shows the
 * picture at extra "com.yalantis.ucrop.InputUri" and, on its Crop button, writes the default crop
 * (the whole picture, as PNG) to "com.yalantis.ucrop.OutputUri" and returns RESULT_OK with that
 * extra. An input that cannot be read returns result 96 with the Throwable under
 * "com.yalantis.ucrop.Error".
 */
public class UCropActivity extends Activity {
    public Bitmap bitmap;
    public Button cropButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri input = getIntent().getParcelableExtra("com.yalantis.ucrop.InputUri");
        try {
            InputStream in = getContentResolver().openInputStream(input);
            try {
                bitmap = BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
            if (bitmap == null) {
                throw new IOException("Cannot decode " + input);
            }
        } catch (Exception e) {
            setResult(96, new Intent().putExtra("com.yalantis.ucrop.Error", e));
            finish();
            return;
        }
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        ImageView imageView = new ImageView(this);
        imageView.setImageBitmap(bitmap);
        layout.addView(imageView, new LinearLayout.LayoutParams(-1, 0, 1));
        cropButton = new Button(this);
        cropButton.setText("Crop");
        cropButton.setOnClickListener(v -> crop());
        layout.addView(cropButton);
        setContentView(layout);
    }

    public void crop() {
        Uri output = getIntent().getParcelableExtra("com.yalantis.ucrop.OutputUri");
        try {
            OutputStream out = getContentResolver().openOutputStream(output);
            try {
                // Writes the whole picture as PNG whatever crop, size or format was asked; uCrop's
                // default output is JPEG at quality 90.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
            // uCrop's result also carries the crop's width, height, offsets and aspect ratio; this
            // one has only the output Uri.
            setResult(RESULT_OK, new Intent().putExtra("com.yalantis.ucrop.OutputUri", output));
        } catch (Exception e) {
            setResult(96, new Intent().putExtra("com.yalantis.ucrop.Error", e));
        }
        finish();
    }
}
