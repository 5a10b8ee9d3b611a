/*
 * Loads one picture from FileUtils.appDirectory by the file name in extra "img" and stacks editing
 * layers over it inside editorLayout. The layers are an effect image with adjustable opacity, the
 * picture itself redrawn under a colour filter, a drawing layer, a sticker overlay and a text
 * picture. One horizontal tool strip swaps between four adapters, whose callbacks each change only
 * their own layer. Saving captures editorLayout as it is drawn and passes it to
 * PhotoShareActivity. applyFilter is static and is also used by the collage screen for its
 * thumbnails and cells.
 */
package beauty.photoeditor.collagemaker.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.preload.BannerAdLoader;
import app.adapters.BaseImageListAdapter;
import app.adapters.ColorAdapter;
import app.adapters.DrawablesAdapter;
import app.adapters.EffectAdapter;
import app.collage.core.util.FileUtils;
import app.collage.ui.DrawingCacheRunnable;
import app.collage.ui.PhotoEditorAdapter;
import app.collage.ui.PhotoEditorCancelListener;
import app.collage.ui.PhotoEditorClearListener;
import app.collage.ui.PhotoEditorCloseListener;
import app.collage.ui.PhotoEditorHomeListener;
import beauty.photoeditor.collagemaker.R;
import beauty.photoeditor.collagemaker.common.DrawingView;
import beauty.photoeditor.collagemaker.model.Drawables;

import java.io.File;
import java.util.ArrayList;

/**
 * Edits the picture named by extra "img" in FileUtils.appDirectory: effect overlays, colour
 * filters, drawing, a sticker overlay and text, then saves the whole editorLayout as a PNG in
 * Pictures/<app name>/Beauty Editor/ and opens PhotoShareActivity on it.
 */
public class PhotoEditorActivity extends AppCompatActivity implements EffectAdapter.EffectCallback,
        BaseImageListAdapter.ImageCallback, ColorAdapter.ColorCallback, DrawablesAdapter.DrawableCallback {

    /**
     * Request code for TextActivity, checked in onActivityResult.
     */
    public static final int REQUEST_TEXT = 3;
    /**
     * Number of filters applyFilter handles, 0 to 4; it sizes the thumbnail lists here and in the
     * collage screen.
     */
    public static final int FILTER_COUNT = 5;

    public int[] effectResIds = {R.drawable.effect_1, R.drawable.effect_2, R.drawable.effect_3, R.drawable.effect_4};
    /**
     * Position 0 is a placeholder entry, which onItemSelected treats as no sticker.
     */
    public int[] overlayResIds = {R.drawable.img_placeholder, R.drawable.overlay_1, R.drawable.overlay_2, R.drawable.overlay_3};
    /**
     * Indexed by the position passed to onColorSelected.
     */
    public int[] drawColors = {Color.BLACK, Color.WHITE, Color.RED, Color.YELLOW, Color.GREEN, Color.BLUE, Color.MAGENTA};

    public View editorLayout;
    public ImageView photoImageView;
    public ImageView effectOverlay;
    public ImageView overlayImageView;
    public ImageView textImageView;
    public DrawingView drawingView;
    public SeekBar opacitySeekBar;
    public RecyclerView toolList;

    /**
     * The picture as decoded. Filters are always drawn from it, never from a filtered copy, so
     * they do not stack.
     */
    public Bitmap photo;
    public int photoWidth;
    public int photoHeight;
    public EffectAdapter effectAdapter;
    public PhotoEditorAdapter filterAdapter;
    public ColorAdapter colorAdapter;
    public DrawablesAdapter overlayAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_editor);
        editorLayout = findViewById(R.id.editorLayout);
        photoImageView = (ImageView) findViewById(R.id.photoImageView);
        effectOverlay = (ImageView) findViewById(R.id.effectOverlay);
        overlayImageView = (ImageView) findViewById(R.id.overlayImageView);
        textImageView = (ImageView) findViewById(R.id.textImageView);
        drawingView = (DrawingView) findViewById(R.id.drawingView);
        opacitySeekBar = (SeekBar) findViewById(R.id.opacitySeekBar);
        toolList = (RecyclerView) findViewById(R.id.toolList);
        toolList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        String name = getIntent().getStringExtra("img");
        // Without the extra, or if decoding fails, photo stays null: the view stays empty, the
        // filter list gets no thumbnails, and filter picks are ignored.
        if (name != null) {
            photo = BitmapFactory.decodeFile(new File(FileUtils.appDirectory, name).getAbsolutePath());
        }
        ArrayList<Bitmap> filterThumbs = new ArrayList<>();
        if (photo != null) {
            photoWidth = photo.getWidth();
            photoHeight = photo.getHeight();
            photoImageView.setImageBitmap(photo);
            // A thumbnail 120 px wide with the picture's aspect ratio, e.g. 1200×900 becomes
            // 120×90. max(1, …) keeps the height at least 1 for a very wide picture.
            Bitmap thumb = Bitmap.createScaledBitmap(photo, 120, Math.max(1, 120 * photoHeight / photoWidth), true);
            for (int i = 0; i < FILTER_COUNT; i++) {
                filterThumbs.add(applyFilter(thumb, i));
            }
        }

        effectAdapter = new EffectAdapter(effectResIds, this);
        filterAdapter = new PhotoEditorAdapter(this, this, filterThumbs);
        colorAdapter = new ColorAdapter(this, drawColors);
        ArrayList<Drawables> overlays = new ArrayList<>();
        for (int resId : overlayResIds) {
            overlays.add(new Drawables(resId));
        }
        overlayAdapter = new DrawablesAdapter(this, overlays, "Sticker");

        opacitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Maps progress onto alpha 0–255 whatever the bar's maximum is; with max 100,
                // progress 50 gives 127 by integer division.
                effectOverlay.setImageAlpha(progress * 255 / seekBar.getMax());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        findViewById(R.id.btn_effect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTool(effectAdapter);
            }
        });
        findViewById(R.id.btn_filter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTool(filterAdapter);
            }
        });
        findViewById(R.id.btn_draw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTool(colorAdapter);
            }
        });
        findViewById(R.id.btn_overlay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTool(overlayAdapter);
            }
        });
        findViewById(R.id.btn_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(PhotoEditorActivity.this, TextActivity.class), REQUEST_TEXT);
            }
        });
        findViewById(R.id.btn_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog dialog = confirmDialog("Leave the editor and go home?");
                dialog.findViewById(R.id.btn_dialog_yes).setOnClickListener(new PhotoEditorHomeListener(PhotoEditorActivity.this, dialog));
                dialog.findViewById(R.id.btn_dialog_no).setOnClickListener(new PhotoEditorCancelListener(PhotoEditorActivity.this, dialog));
                dialog.show();
            }
        });
        findViewById(R.id.btn_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog dialog = confirmDialog("Clear the drawing and the sticker?");
                dialog.findViewById(R.id.btn_dialog_yes).setOnClickListener(new PhotoEditorClearListener(PhotoEditorActivity.this, dialog));
                dialog.findViewById(R.id.btn_dialog_no).setOnClickListener(new PhotoEditorCloseListener(PhotoEditorActivity.this, dialog));
                dialog.show();
            }
        });
        // The save button is handled by the nested PhotoEditorHolder.
        findViewById(R.id.btn_save).setOnClickListener(new PhotoEditorHolder(this));

        // A caller passing iseffect true starts on the effects list; otherwise the strip starts on
        // filters.
        showTool(getIntent().getBooleanExtra("iseffect", false) ? effectAdapter : filterAdapter);
        BannerAdLoader.showBanner(this, (ViewGroup) findViewById(R.id.bannerContainer));
    }

    /**
     * Puts adapter on the tool strip; the opacity bar shows with the effects only.
     */
    public void showTool(RecyclerView.Adapter adapter) {
        toolList.setAdapter(adapter);
        // The bar only changes effectOverlay, so it is hidden for other tools; its position is
        // kept while it is hidden.
        opacitySeekBar.setVisibility(adapter == effectAdapter ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds the dialog without showing it, so callers can attach the yes and no listeners first.
     */
    public Dialog confirmDialog(String message) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_editor_confirm);
        ((TextView) dialog.findViewById(R.id.txt_dialog_message)).setText(message);
        return dialog;
    }

    /**
     * Filter 0 is the original; then grey, sepia, negative and bright, drawn through a colour
     * matrix.
     */
    public static Bitmap applyFilter(Bitmap source, int filter) {
        // Starts as the identity matrix, so filter 0, or any number outside 1–4, draws the picture
        // unchanged into a new bitmap.
        ColorMatrix matrix = new ColorMatrix();
        if (filter == 1) {
            matrix.setSaturation(0);
        } else if (filter == 2) {
            matrix.setSaturation(0);
            // postConcat applies this matrix after the grey step, adding a separate offset to each
            // channel of the grey result.
            matrix.postConcat(new ColorMatrix(new float[]{1, 0, 0, 0, 40, 0, 1, 0, 0, 20, 0, 0, 1, 0, -20, 0, 0, 0, 1, 0}));
        } else if (filter == 3) {
            // Each colour channel becomes 255 minus itself, and alpha is kept; for example, red
            // 200 turns into 55.
            matrix.set(new float[]{-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0});
        } else if (filter == 4) {
            // Multiplies red, green and blue by 1.3 with alpha unchanged. Results are clamped to
            // 255, so 100 becomes 130 and 200 becomes 255.
            matrix.setScale(1.3f, 1.3f, 1.3f, 1);
        }
        // Always returns a new ARGB_8888 bitmap of the source's size and leaves source unchanged.
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(source, 0, 0, paint);
        return result;
    }

    /**
     * A filter thumbnail was picked: the picture is shown under that filter.
     */
    @Override
    public void onImageSelected(int position) {
        // The filter is drawn from photo each time, so picking filter 0 brings back the original.
        if (photo != null) {
            photoImageView.setImageBitmap(applyFilter(photo, position));
        }
    }

    @Override
    public void onColorSelected(int position) {
        drawingView.setPaintColor(drawColors[position]);
    }

    /**
     * Item 0 takes the sticker away; the others lay their picture over the photo.
     */
    @Override
    public void onItemSelected(int position, String type) {
        if (position == 0) {
            overlayImageView.setImageBitmap(null);
        } else {
            overlayImageView.setImageResource(overlayResIds[position]);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_TEXT && resultCode == RESULT_OK && data != null) {
            // A new text picture replaces the earlier one; cancelling TextActivity keeps the
            // earlier one.
            textImageView.setImageBitmap(BitmapFactory.decodeFile(data.getStringExtra("text_path")));
        }
    }

    /**
     * The save button: editorLayout's drawing cache goes as a PNG into
     * Pictures/<app name>/Beauty Editor/, then PhotoShareActivity opens on it.
     */
    public static class PhotoEditorHolder implements View.OnClickListener {
        public final PhotoEditorActivity activity;

        public PhotoEditorHolder(PhotoEditorActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // The cache is enabled before it is read, so getDrawingCache returns a snapshot of
            // editorLayout as shown. The posted DrawingCacheRunnable runs only after saveAndShow
            // has returned.
            activity.editorLayout.setDrawingCacheEnabled(true);
            PhotoShareActivity.saveAndShow(activity, activity.editorLayout.getDrawingCache(), "Photo");
            activity.editorLayout.post(new DrawingCacheRunnable(this));
        }
    }
}
