/*
 * Runs the app's home screen. On creation it asks for any missing storage and camera permissions,
 * may show an interstitial, shows a native ad and, on odd counts, a rating dialog, then wires the
 * feature tiles to other activities. A gallery pick (request 222) or a camera capture (request
 * 111) is handed to startCrop, which launches the uCrop screen writing to a fixed cache file. The
 * crop result (request 69) goes to saveCroppedImage, which copies it into the app directory under
 * the name startCrop chose and opens the photo editor. onResume builds the horizontal demo strip
 * and starts an auto-scroll that onPause cancels.
 */
package beauty.photoeditor.collagemaker.activities;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import beauty.photoeditor.collagemaker.R;
import beauty.photoeditor.collagemaker.common.AppController;
import beauty.photoeditor.collagemaker.newbeautymodule.beautycam.act.MainAct;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.yalantis.ucrop.UCropActivity;

import ads.preload.InterstitialManager;
import ads.preload.NativeAdManager;

import app.touch.DismissClickListener;
import app.touch.PressScaleAnimator;
import app.touch.DismissKeyListener;
import app.touch.RatingFeedbackClickListener;

import app.collage.ui.MainExitClickListener;
import app.collage.ui.PeriodicScrollRunnable;

import app.features.FeatureItem;
import app.features.FeaturesAdapter;

import app.collage.core.util.FileUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

public class MainActivity extends AppCompatActivity {

    public RecyclerView stockRecyclerView;
    public FeatureItem[] demoItems;
    /**
     * Holds the picked or captured file, set in onActivityResult. The Glide callback reads it back
     * later, so it must still hold that file when loading finishes.
     */
    public File imageFile;
    public FeaturesAdapter stockAdapter;
    /**
     * Set by startCrop and read by saveCroppedImage as the destination name, so a crop must start
     * before its result is saved. It is "image" plus the current time in milliseconds plus ".png".
     */
    public String outputFileName;
    /**
     * Reset to 0 on each onResume before the scroll runnable is posted.
     */
    public int scrollPosition = 0;
    /**
     * The handler that runs the strip's scroll runnable. onPause clears every callback on it.
     */
    public Handler scrollHandler;

    public AppController appController;
    /**
     * Holds the decoded and scaled image in the camera (request 111) path.
     */
    public Bitmap bitmap;

    /**
     * Back does not finish the activity here. It shows a bottom sheet whose exit text is handled
     * by MainExitClickListener, and a native ad loads into the sheet's container.
     */
    @Override
    public void onBackPressed() {
        BottomSheetDialog exitDialog = new BottomSheetDialog(this);
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_exit_dialog, null);
        exitDialog.setContentView(inflate);
        TextView textView = (TextView) inflate.findViewById(R.id.tv_exit);
        exitDialog.show();
        PressScaleAnimator.attach(textView);
        textView.setOnClickListener(new MainExitClickListener(MainActivity.this));
        NativeAdManager.loadAdmobNative(MainActivity.this, (ViewGroup) inflate.findViewById(R.id.nativeContainerExit));
    }


    /**
     * Runs the permission check, the ad and rating setup, wires the tiles and builds the demo item
     * array. The adapter for that array is created later, in onResume.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        this.appController = (AppController) getApplication();
        // Runtime permission requests exist only from API 23 onward; earlier versions grant
        // permissions at install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // This block runs when any one of the three is missing.
            if (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                // permissionsToRequest gets every ungranted permission. permissionNames gets a
                // readable name whenever collectPermission returns false, that is, when a
                // permission is ungranted and no rationale is advised.
                ArrayList permissionNames = new ArrayList();
                ArrayList permissionsToRequest = new ArrayList();
                if (!collectPermission(permissionsToRequest, "android.permission.READ_EXTERNAL_STORAGE")) {
                    permissionNames.add("Read Storage");
                }
                if (!collectPermission(permissionsToRequest, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    permissionNames.add("Write Storage");
                }
                if (!collectPermission(permissionsToRequest, "android.permission.CAMERA")) {
                    permissionNames.add("Camera");
                }
                // Both branches make the same request with code 124, and the loop body runs
                // exactly once. Whether any names were collected does not change what is asked,
                // and nothing is requested when all three are granted.
                if (permissionsToRequest.size() > 0) {
                    if (permissionNames.size() > 0) {
                        for (int i = 0; i < 1; i++) {
                            requestPermissions((String[]) permissionsToRequest.toArray(new String[permissionsToRequest.size()]), 124);
                        }
                    } else {
                        requestPermissions((String[]) permissionsToRequest.toArray(new String[permissionsToRequest.size()]), 124);
                    }
                }
            }
        }
        // PermissionActivity's next button sets this extra to true, so the interstitial shows when
        // arriving from there. Launches without the extra default to false.
        boolean showAd = getIntent().getBooleanExtra("my_boolean_key", false);
        if (showAd) {
            InterstitialManager.showInterstitial(this);
        }

        NativeAdManager.showNativeAd(this, (ViewGroup) findViewById(R.id.nativeAdContainer));
        // The rating dialog is shown on every other launch.
        SharedPreferences sh = getSharedPreferences("RATE_DIALOG_SHOW", MODE_PRIVATE);
        // The counter defaults to 1 when absent. The first creation shows the dialog (1 is odd),
        // the second skips it (2), the third shows it (3), and so on.
        int oddData = sh.getInt("odd_or_even", 1);
        if (oddData % 2 != 0) {
            Dialog thankSDialog = new Dialog(MainActivity.this);
            thankSDialog.show();
            thankSDialog.setContentView(R.layout.fake_rate_dialog);
            LinearLayoutCompat btnMaybeLater = (LinearLayoutCompat) thankSDialog.findViewById(R.id.bt_maybe_later);
            AppCompatButton btnDone = (AppCompatButton) thankSDialog.findViewById(R.id.btn_rate_now);
            RatingBar ratingBar = (RatingBar) thankSDialog.findViewById(R.id.rating_bar);
            // A transparent window background replaces the default dialog frame, so only the
            // layout's own drawing is visible.
            thankSDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            btnDone.setOnClickListener(new RatingFeedbackClickListener(ratingBar, MainActivity.this, thankSDialog));
            btnMaybeLater.setOnClickListener(new DismissClickListener(thankSDialog));
            // Touching outside does not dismiss the dialog, but cancelling with back is allowed.
            // Key events also go to DismissKeyListener.
            thankSDialog.setCanceledOnTouchOutside(false);
            thankSDialog.setCancelable(true);
            thankSDialog.setOnKeyListener(new DismissKeyListener(thankSDialog));
        }
        SharedPreferences shared = getSharedPreferences("RATE_DIALOG_SHOW", MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();
        // The counter is written back incremented whether or not the dialog was shown. apply()
        // commits it asynchronously.
        editor.putInt("odd_or_even", oddData + 1);
        editor.apply();

        PressScaleAnimator.attach(findViewById(R.id.smart_ai_beautifier));

        findViewById(R.id.smart_ai_beautifier).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mainIntent = new Intent(MainActivity.this, MainAct.class);
                startActivity(mainIntent);
            }
        });


        (findViewById(R.id.ll_edit_photo)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the gallery picker. The result arrives in onActivityResult under request
                // code 222.
                Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, "Select File"), 222);
            }
        });

        (findViewById(R.id.ll_camera)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), CameraStartActivity.class));
            }
        });

        findViewById(R.id.ll_collage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, PhotoSelectActivity.class);
                // These extras bound the collage selection to between 1 and 10 images.
                intent.putExtra("KEY_LIMIT_MAX_IMAGE", 10);
                intent.putExtra("KEY_LIMIT_MIN_IMAGE", 1);
                startActivity(intent);
            }
        });

        findViewById(R.id.ll_my_creation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), MYCreationActivity.class));
            }
        });

        this.stockRecyclerView = (RecyclerView) findViewById(R.id.rec_scroll_stock);
        // Eight fixed demo drawables.
        this.demoItems = new FeatureItem[]{
                new FeatureItem(R.drawable.demo_1),
                new FeatureItem(R.drawable.demo_2),
                new FeatureItem(R.drawable.demo_3),
                new FeatureItem(R.drawable.demo_4),
                new FeatureItem(R.drawable.demo_5),
                new FeatureItem(R.drawable.demo_6),
                new FeatureItem(R.drawable.demo_7),
                new FeatureItem(R.drawable.demo_8)};
    }

    /**
     * Rebuilds the adapter and layout manager on every resume and restarts the auto-scroll from
     * position 0 after 200 ms.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.stockAdapter = new FeaturesAdapter(this.demoItems);
        // Constructed as VERTICAL, but switched to HORIZONTAL before it is attached below.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                // Slow scroller so the demo strip glides to the target position.
                RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(MainActivity.this) {
                    @Override
                    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        // Returns milliseconds per pixel, so larger values scroll slower. At 440
                        // dpi this is 3500 / 440 ≈ 7.95 ms per pixel, so 1000 px takes about 8 s.
                        return 3500.0F / displayMetrics.densityDpi;
                    }
                };
                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);
            }
        };
        this.scrollPosition = 0;
        Handler handler = new Handler();
        this.scrollHandler = handler;
        // The handler is stored in scrollHandler before posting. That lets onPause cancel this
        // runnable and anything re-posted on the same handler.
        handler.postDelayed(new PeriodicScrollRunnable(this, handler), 200);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.stockRecyclerView.setLayoutManager(linearLayoutManager);
        this.stockRecyclerView.setHasFixedSize(true);
        // A cache of 1000 views is far above the eight items, so each item view, once created, is
        // kept.
        this.stockRecyclerView.setItemViewCacheSize(1000);
        this.stockRecyclerView.setDrawingCacheEnabled(true);
        this.stockRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        this.stockRecyclerView.setAdapter(this.stockAdapter);
    }

    /**
     * Stops the strip's scrolling; onResume posts a new runnable, so one runs while the screen is
     * visible.
     */
    @Override
    public void onPause() {
        super.onPause();
        this.scrollHandler.removeCallbacksAndMessages(null);
    }


    /**
     * Makes sure the app directory exists, picks the final file name and launches UCropActivity
     * with the source uri and a fixed cache output file. The result returns under request code 69,
     * and every crop uses the same SampleCropImage.png output path.
     */
    public void startCrop(Uri uri) {
        File file = new File(FileUtils.appDirectory);
        if (!file.exists()) {
            file.mkdirs();
        }

        this.outputFileName = "image" + Calendar.getInstance().getTimeInMillis() + ".png";
        Uri fromFile = Uri.fromFile(new File(getCacheDir(), "SampleCropImage.png"));
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // uCrop reads the input and output uris from these keys. The crop result is read back with
        // the same OutputUri key.
        bundle.putParcelable("com.yalantis.ucrop.InputUri", uri);
        bundle.putParcelable("com.yalantis.ucrop.OutputUri", fromFile);
        intent.setClass(this, UCropActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, 69);
    }

    /**
     * Acts on the request code only when the result is OK: 69 is the crop, 111 a camera capture
     * and 222 a gallery pick; any other code is ignored. A separate check afterwards handles
     * resultCode 96, which carries a uCrop error extra whatever the request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        String message;
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            if (requestCode != 69) {
                if (requestCode != 111) {
                    if (requestCode == 222) {
                        try {
                            // uriToFile turns the gallery uri into a file. If the intent or its
                            // data is null, or resolving fails, the exception is caught below and
                            // its message is shown in a toast.
                            this.imageFile = FileUtils.uriToFile(this, intent.getData());
                            RequestBuilder crossFadeRequestBuilder = Glide.with(getApplicationContext()).asBitmap().load(this.imageFile);
                            // Glide decodes into a 500 by 500 target only to confirm that the file
                            // loads. The bitmap passed to onResourceReady is unused, and the crop
                            // starts from the file itself.
                            crossFadeRequestBuilder.into(new SimpleTarget(500, 500) {
                                @Override
                                public void onResourceReady(Object obj, com.bumptech.glide.request.transition.Transition transition) {
                                    // Throws if appController is null, before the crop starts.
                                    // This runs in the callback, outside the surrounding try.
                                    Objects.requireNonNull(MainActivity.this.appController);
                                    startCrop(Uri.fromFile(MainActivity.this.imageFile));
                                }

                                @Override
                                public void onLoadFailed(Drawable errorDrawable) {
                                    Toast.makeText(MainActivity.this, "Error", Toast.LENGTH_LONG).show();
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    // Look for the camera's temp.jpg in external storage.
                    this.imageFile = new File(Environment.getExternalStorageDirectory().toString());
                    // If no file is named temp.jpg, imageFile stays pointed at the storage
                    // directory itself.
                    File[] listFiles = this.imageFile.listFiles();
                    int length = listFiles.length;
                    int rotation = 0;
                    int index = 0;
                    while (true) {
                        if (index >= length) {
                            break;
                        } else if (listFiles[index].getName().equals("temp.jpg")) {
                            this.imageFile = listFiles[index];
                            break;
                        } else {
                            index++;
                        }
                    }
                    try {
                        // Maps EXIF orientation to degrees: ROTATE_90 gives 90, ROTATE_180 gives
                        // 180 and ROTATE_270 gives 270. Any other value, or a read failure, leaves
                        // 0.
                        int attributeInt = new ExifInterface(this.imageFile.getAbsolutePath()).getAttributeInt("Orientation", ExifInterface.ORIENTATION_NORMAL);
                        if (attributeInt == ExifInterface.ORIENTATION_ROTATE_180) {
                            rotation = 180;
                        } else if (attributeInt == ExifInterface.ORIENTATION_ROTATE_90) {
                            rotation = 90;
                        } else if (attributeInt == ExifInterface.ORIENTATION_ROTATE_270) {
                            rotation = 270;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    try {
                        this.bitmap = BitmapFactory.decodeFile(this.imageFile.getAbsolutePath());
                        double height = (double) this.bitmap.getHeight();
                        double width = (double) this.bitmap.getWidth();
                        // Scales to width 500 and keeps the aspect ratio. A 4000 by 3000 image
                        // gets height (500 / 4000) * 3000 = 375.
                        this.bitmap = Bitmap.createScaledBitmap(this.bitmap, 500, (int) ((500.0d / width) * height), true);
                        Matrix matrix = new Matrix();
                        matrix.postRotate(rotation);
                        // The rotated copy is not kept.
                        Bitmap.createBitmap(this.bitmap, 0, 0, this.bitmap.getWidth(), this.bitmap.getHeight(), matrix, true);
                        Objects.requireNonNull(this.appController);
                        // The crop starts from the original file, not the scaled bitmap. If
                        // decoding returns null, getHeight throws into the catch and no crop
                        // starts.
                        startCrop(Uri.fromFile(this.imageFile));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // uCrop returns the output uri under the same key it was given. Only a file-scheme
                // uri is passed on, because saveCroppedImage reads it through uri.getPath().
                Uri output = intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
                if (output != null) {
                    String errorMessage = "Error";
                    if (output.getScheme().equals("file")) {
                        try {
                            saveCroppedImage(output);
                        } catch (Exception e) {
                            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(this, "Crop", Toast.LENGTH_LONG).show();
                }
            }
        }
        if (resultCode == 96) {
            // The intent may carry no error; a null Throwable falls back to the text "Error".
            Throwable error = (Throwable) intent.getSerializableExtra("com.yalantis.ucrop.Error");

            if (error != null) {
                message = error.getMessage();
            } else {
                message = "Error";
            }
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns true only when the permission is already granted. Otherwise it adds the permission
     * to list and returns whether the system advises a rationale. A first-time request returns
     * false; one denied earlier, but not permanently refused, returns true.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @SuppressLint("WrongConstant")
    public final boolean collectPermission(List<String> list, String permission) {
        boolean showRationale = false;
        if (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        list.add(permission);
        if (shouldShowRequestPermissionRationale(permission)) {
            showRationale = true;
        }
        return showRationale;
    }

    /**
     * Copies the cropped cache file into the app directory under outputFileName, replacing any
     * existing file. It then asks the media scanner to index it and opens PhotoEditorActivity with
     * that name under request code 2. startCrop must have set outputFileName first.
     */
    public final void saveCroppedImage(Uri uri) throws IOException {
        File file = new File(FileUtils.appDirectory, this.outputFileName);
        if (file.exists()) {
            file.delete();
        }

        FileInputStream fileInputStream = new FileInputStream(new File(uri.getPath()));
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                // Copies in 1024-byte chunks until read returns -1 at end of stream. A 2500-byte
                // file takes three reads: 1024, 1024 and 452 bytes.
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = fileInputStream.read(buffer);
                    if (read <= 0) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, read);
                }
            } finally {
                // The nested finally blocks close the output and then the input even if a read or
                // write throws. The exception still reaches the caller.
                fileOutputStream.close();
            }
        } finally {
            fileInputStream.close();
        }
        // The first broadcast names the whole external storage root; the second names the saved
        // file itself.
        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        intent.setData(Uri.parse("file://" + Environment.getExternalStorageDirectory()));
        sendBroadcast(intent);
        sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(file.getAbsolutePath()))));
        Intent editorIntent = new Intent(this, PhotoEditorActivity.class);
        // Only the file name is passed, not the full path.
        editorIntent.putExtra("img", this.outputFileName);
        editorIntent.putExtra("iseffect", true);
        startActivityForResult(editorIntent, 2);
    }
}
