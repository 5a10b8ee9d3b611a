/*
 * Builds a collage from the photo paths passed in extra "imagePaths". It picks the template whose
 * slot count matches the number of photos, capped at ten, fills each slot with a path, and lays
 * the slots out as EditorView cells inside cellsLayout. Lists of templates, filter thumbnails,
 * colours and backgrounds are shown one at a time. Their adapters call back into this activity,
 * which restyles the cells or collageLayout. A drawing layer sits above the cells and passes
 * touches through to them unless drawing mode is on. Saving renders collageLayout as it is shown
 * and hands the bitmap to PhotoShareActivity.
 */
package beauty.photoeditor.collagemaker.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.preload.BannerAdLoader;
import app.adapters.BaseImageListAdapter;
import app.adapters.CollageAdapter;
import app.adapters.ColorAdapter;
import app.adapters.DrawablesAdapter;
import app.collage.core.util.FileUtils;
import app.collage.ui.PhotoCollageAdapter;
import app.collage.ui.PhotoCollageCancelListener;
import app.collage.ui.PhotoCollageClearListener;
import app.collage.ui.PhotoCollageCloseListener;
import app.collage.ui.PhotoCollageHomeListener;
import app.photo.collage.template.BaseTemplate;
import app.photo.collage.template.CollageTemplate;
import app.photo.collage.template.PhotoSlot;
import beauty.photoeditor.collagemaker.R;
import beauty.photoeditor.collagemaker.common.DrawingView;
import beauty.photoeditor.collagemaker.model.Drawables;
import ui.editor.EditorMenuController;
import ui.editor.EditorView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The collage editor: the photos of extra "imagePaths" laid out in a template, under a colour
 * filter, with a background colour or picture, drawing and text on top; saved as a PNG.
 */
public class PhotoCollageActivity extends AppCompatActivity implements CollageAdapter.CollageCallback,
        EditorMenuController.ImageActionListener, BaseImageListAdapter.ImageCallback, ColorAdapter.ColorCallback,
        DrawablesAdapter.DrawableCallback {
    /**
     * Request codes that tell onActivityResult whether a gallery pick or a text picture came back.
     */
    public static final int REQUEST_CHANGE_IMAGE = 31;
    public static final int REQUEST_TEXT = 32;
    /**
     * Indexed by the position passed to onColorSelected, so the order here is the order of the
     * colour swatches.
     */
    public static final int[] COLORS = {Color.WHITE, Color.BLACK, Color.GRAY, Color.RED, 0xFFFF9800,
            Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA};
    public static final int[] BACKGROUNDS = {R.drawable.collage_bg_1, R.drawable.collage_bg_2,
            R.drawable.collage_bg_3, R.drawable.collage_bg_4};

    public BaseTemplate currentTemplate;
    public ArrayList<String> imagePaths;
    public ArrayList<CollageTemplate> templates = new ArrayList<>();
    public ArrayList<Drawables> backgrounds = new ArrayList<>();
    public CollageAdapter templateAdapter;
    public FrameLayout collageLayout;
    public FrameLayout cellsLayout;
    public DrawingView drawingView;
    public ImageView overlayImageView;
    public RecyclerView templateList;
    public RecyclerView filterList;
    public RecyclerView colorList;
    public RecyclerView backgroundList;
    public TextView drawButton;
    public EditorMenuController menuController;
    /**
     * The cell whose picture is being replaced; set in onChangeImage and read when the gallery
     * result returns.
     */
    public EditorView editedView;
    /**
     * True while the drawing layer keeps touches for itself; toggled by the draw button.
     */
    public boolean drawing;
    /**
     * Index of the chosen filter, where 0 means none. It is kept so that pictures loaded later get
     * the same filter.
     */
    public int filter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_collage);
        imagePaths = getIntent().getStringArrayListExtra("imagePaths");
        collageLayout = findViewById(R.id.collageLayout);
        cellsLayout = findViewById(R.id.cellsLayout);
        drawingView = findViewById(R.id.drawingView);
        overlayImageView = findViewById(R.id.overlayImageView);
        drawButton = findViewById(R.id.btnDraw);
        menuController = new EditorMenuController(this, this);
        // Out of drawing mode, touches go through the drawing to the photo cells.
        drawingView.setOnTouchListener((v, event) -> {
            // Returning false lets DrawingView handle the event itself. Otherwise the event is
            // forwarded unchanged to cellsLayout and consumed, so nothing is drawn.
            if (drawing) {
                return false;
            }
            cellsLayout.dispatchTouchEvent(event);
            return true;
        });

        // One template for each photo count from 1 to 10, the most the picker allows.
        for (int count = 1; count <= 10; count++) {
            templates.add(new CollageTemplate(count));
        }
        // The template index is count - 1: 3 photos pick templates[2], and 12 photos are capped at
        // templates[9]. imagePaths must be present and hold at least one path.
        CollageTemplate template = templates.get(Math.min(imagePaths.size(), templates.size()) - 1);
        // Paths go into the slots in order, so slot i needs imagePaths to hold index i.
        for (int i = 0; i < template.photoSlots.size(); i++) {
            template.photoSlots.get(i).imagePath = imagePaths.get(i);
        }
        template.selected = true;
        currentTemplate = template;
        templateAdapter = new CollageAdapter(templates, this);
        templateList = setUpList(R.id.templateList, templateAdapter);
        ArrayList<Bitmap> filterThumbs = new ArrayList<>();
        Bitmap first = EditorView.decode(imagePaths.get(0), 240);
        // If the first photo cannot be decoded, no thumbnails are made and the filter list is
        // empty.
        if (first != null) {
            // Scales to 120 px wide while keeping the aspect ratio, e.g. 240×180 becomes 120×90.
            // max(1, …) keeps a very wide image from getting height 0, which createScaledBitmap
            // does not accept.
            Bitmap thumb = Bitmap.createScaledBitmap(first, 120, Math.max(1, 120 * first.getHeight() / first.getWidth()), true);
            // One thumbnail per filter, so a list position equals the filter index that later
            // reaches onImageSelected.
            for (int i = 0; i < PhotoEditorActivity.FILTER_COUNT; i++) {
                filterThumbs.add(PhotoEditorActivity.applyFilter(thumb, i));
            }
        }
        filterList = setUpList(R.id.filterList, new PhotoCollageAdapter(this, this, filterThumbs));
        colorList = setUpList(R.id.colorList, new ColorAdapter(this, COLORS));
        for (int resId : BACKGROUNDS) {
            backgrounds.add(new Drawables(resId));
        }
        backgroundList = setUpList(R.id.backgroundList, new DrawablesAdapter(this, backgrounds, "Background"));
        // During onCreate, cellsLayout has no size yet, so this call defers itself until after the
        // first layout.
        applyTemplate(template);

        findViewById(R.id.btnLayout).setOnClickListener(v -> showList(templateList));
        findViewById(R.id.btnFilter).setOnClickListener(v -> showList(filterList));
        findViewById(R.id.btnColor).setOnClickListener(v -> showList(colorList));
        findViewById(R.id.btnBackground).setOnClickListener(v -> showList(backgroundList));
        drawButton.setOnClickListener(v -> {
            // The drawing layer's touch listener reads this flag on every event, so toggling takes
            // effect on the next touch.
            drawing = !drawing;
            drawButton.setText(drawing ? R.string.collage_drawing : R.string.collage_draw);
        });
        // TextActivity returns a picture path in extra "text_path", which onActivityResult shows
        // over the collage.
        findViewById(R.id.btnText).setOnClickListener(v -> startActivityForResult(new Intent(this, TextActivity.class), REQUEST_TEXT));
        findViewById(R.id.btnHome).setOnClickListener(v -> showDialog(R.string.collage_home_question, true));
        findViewById(R.id.btnClear).setOnClickListener(v -> showDialog(R.string.collage_clear_question, false));
        findViewById(R.id.btnSave).setOnClickListener(v -> saveCollage());
        BannerAdLoader.showBanner(this, findViewById(R.id.bannerContainer));
    }

    public RecyclerView setUpList(int id, RecyclerView.Adapter adapter) {
        RecyclerView list = findViewById(id);
        list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        list.setAdapter(adapter);
        return list;
    }

    /**
     * Hides all four lists first so that only the requested one shows; list must be one of those
     * four.
     */
    public void showList(RecyclerView list) {
        templateList.setVisibility(View.GONE);
        filterList.setVisibility(View.GONE);
        colorList.setVisibility(View.GONE);
        backgroundList.setVisibility(View.GONE);
        list.setVisibility(View.VISIBLE);
    }

    /**
     * Lays the template's slots out as photo cells, with a gap that shows the background.
     */
    public void applyTemplate(CollageTemplate template) {
        int width = cellsLayout.getWidth();
        int height = cellsLayout.getHeight();
        // post runs the retry after pending layout passes. If the size is still zero, it posts
        // again, until both sizes are non-zero.
        if (width == 0 || height == 0) {
            // Not laid out yet: lay the cells out once the size is known.
            cellsLayout.post(() -> applyTemplate(template));
            return;
        }
        // Old cells are discarded, so each new cell is rebuilt only from its slot's imagePath.
        cellsLayout.removeAllViews();
        int gap = getResources().getDimensionPixelSize(R.dimen.collage_gap);
        for (PhotoSlot slot : template.photoSlots) {
            RectF bound = slot.bound;
            // Slot bounds are fractions of the layout. With width 1000 and gap 10, a slot from 0.5
            // to 1.0 gets a 490 px cell at left margin 505, which leaves 5 px on each side and 10
            // px between neighbours.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    (int) (bound.width() * width) - gap, (int) (bound.height() * height) - gap);
            params.leftMargin = (int) (bound.left * width) + gap / 2;
            params.topMargin = (int) (bound.top * height) + gap / 2;
            EditorView cell = new EditorView(this);
            // The tag links the cell to its slot, so a gallery pick can update that slot's
            // imagePath.
            cell.setTag(slot);
            if (slot.imagePath != null && slot.imagePath.length() > 0) {
                showImage(cell, slot.imagePath);
            }
            // Cell clicks go to menuController, which was built with this activity as its
            // listener.
            cell.setOnClickListener(menuController);
            cellsLayout.addView(cell, params);
        }
    }

    /**
     * Shows the picture at path in the cell, under the collage's filter.
     */
    public void showImage(EditorView cell, String path) {
        cell.setImage(path);
        // The filter replaces the bitmap that setImage left in cell.bitmap; with filter 0, the
        // bitmap stays as loaded.
        if (filter > 0 && cell.bitmap != null) {
            cell.bitmap = PhotoEditorActivity.applyFilter(cell.bitmap, filter);
        }
    }

    /**
     * A filter thumbnail was picked: every photo is shown under that filter.
     */
    @Override
    public void onImageSelected(int position) {
        filter = position;
        for (int i = 0; i < cellsLayout.getChildCount(); i++) {
            EditorView cell = (EditorView) cellsLayout.getChildAt(i);
            // Each cell is reloaded from its source path before filtering, so the new filter
            // starts from the loaded picture. Empty cells are skipped.
            if (cell.imageInfo.source != null) {
                showImage(cell, cell.imageInfo.source);
            }
        }
    }

    @Override
    public void onChangeImage(EditorView view) {
        editedView = view;
        // ACTION_PICK on the image store returns a content Uri, which onActivityResult turns into
        // a file path.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "Select File"), REQUEST_CHANGE_IMAGE);
    }

    /**
     * Opens the cell's picture in the photo editor, as a PNG in FileUtils.appDirectory.
     */
    @Override
    public void onEditImage(EditorView view) {
        // An empty cell has nothing to edit, so the click does nothing.
        if (view.bitmap == null) {
            return;
        }
        File folder = new File(FileUtils.appDirectory);
        folder.mkdirs();
        // The timestamp gives each exported cell its own file. Only the name travels in extra
        // "img", and PhotoEditorActivity resolves it against FileUtils.appDirectory.
        String name = "image" + System.currentTimeMillis() + ".png";
        try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
            // The exported picture is the cell's current bitmap, with its filter included. PNG is
            // lossless, so the quality value has no effect.
            view.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(this, PhotoEditorActivity.class);
        intent.putExtra("img", name);
        // Makes the editor open on its effects list instead of its filters.
        intent.putExtra("iseffect", true);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or missing data leaves the collage unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_CHANGE_IMAGE) {
            try {
                // If resolving the Uri throws, the error is only printed, and the slot and cell
                // keep their old picture.
                String path = FileUtils.uriToFile(this, data.getData()).getAbsolutePath();
                ((PhotoSlot) editedView.getTag()).imagePath = path;
                showImage(editedView, path);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == REQUEST_TEXT) {
            // The text picture replaces any earlier one on the overlay.
            overlayImageView.setImageBitmap(BitmapFactory.decodeFile(data.getStringExtra("text_path")));
        }
    }

    @Override
    public void onColorSelected(int position) {
        // A colour replaces any background picture, and onItemSelected likewise replaces the
        // colour, because both set the same background.
        collageLayout.setBackgroundColor(COLORS[position]);
    }

    @Override
    public void onItemSelected(int position, String type) {
        // type is not read here; position indexes backgrounds, which is in BACKGROUNDS order.
        collageLayout.setBackgroundResource(backgrounds.get(position).getImage());
    }

    /**
     * Asks before going home (home) or clearing the drawing and text (otherwise).
     */
    public void showDialog(int question, boolean home) {
        // A new dialog is built on each call, and the yes and no listeners are given it together
        // with this activity.
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_editor_confirm);
        ((TextView) dialog.findViewById(R.id.txt_dialog_message)).setText(question);
        if (home) {
            dialog.findViewById(R.id.btn_dialog_yes).setOnClickListener(new PhotoCollageHomeListener(this, dialog));
            dialog.findViewById(R.id.btn_dialog_no).setOnClickListener(new PhotoCollageCancelListener(this, dialog));
        } else {
            dialog.findViewById(R.id.btn_dialog_yes).setOnClickListener(new PhotoCollageClearListener(this, dialog));
            dialog.findViewById(R.id.btn_dialog_no).setOnClickListener(new PhotoCollageCloseListener(this, dialog));
        }
        dialog.show();
    }

    /**
     * Writes the collage as it shows into Pictures/<app name>/Beauty Editor/ and opens it in
     * PhotoShareActivity.
     */
    public void saveCollage() {
        // The bitmap takes collageLayout's current size, so the collage is saved as large as the
        // screen shows it. draw renders the layout's background and every child it holds.
        Bitmap bitmap = Bitmap.createBitmap(collageLayout.getWidth(), collageLayout.getHeight(), Bitmap.Config.ARGB_8888);
        collageLayout.draw(new Canvas(bitmap));
        PhotoShareActivity.saveAndShow(this, bitmap, "Collage");
    }
}
