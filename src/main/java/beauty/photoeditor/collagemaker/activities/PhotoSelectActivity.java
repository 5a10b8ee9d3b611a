/*
 * Lets the user gather photos for a collage. A background task walks external storage for folders
 * that hold pictures and fills the album list. Checking an album pulls its pictures into
 * selectedPhotos, and the Next button hands their file paths to PhotoCollageActivity.
 * selectedPhotos is one list object shared with ImageSelectAdapter, so every change to it must be
 * followed by notifyDataSetChanged on selectAdapter and a refresh of the count text. The album
 * list and the photo grid share the screen, and Back hides the grid before it leaves.
 */
package beauty.photoeditor.collagemaker.activities;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ads.preload.BannerAdLoader;
import app.adapters.AlbumAdapter;
import app.adapters.PhotoAdapter;
import app.collage.ui.ImageModelDateComparator;
import app.collage.ui.SelectedImageRemoveListener;
import app.photo.collage.listeners.OnAlbumClickListener;
import app.photo.collage.listeners.OnPhotoClickListener;
import beauty.photoeditor.collagemaker.R;
import beauty.photoeditor.collagemaker.model.ImageModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Picks between KEY_LIMIT_MIN_IMAGE and KEY_LIMIT_MAX_IMAGE photos from the albums on storage and
 * opens the collage editor with them.
 */
public class PhotoSelectActivity extends AppCompatActivity implements OnAlbumClickListener, OnPhotoClickListener {
    /**
     * AlbumAdapter holds this same list object, so ImageFolderLoader clears and refills it rather
     * than assigning a new list.
     */
    public ArrayList<ImageModel> albums = new ArrayList<>();
    public ArrayList<ImageModel> photos = new ArrayList<>();
    /**
     * Kept in the order photos were added, which becomes the order of paths sent to the collage.
     * ImageSelectAdapter keeps this exact object as selectedImages, so it must never be
     * reassigned.
     */
    public ArrayList<ImageModel> selectedPhotos = new ArrayList<>();
    /**
     * Upper bound on additions in onAlbumChecked; from the starting intent, 10 when the extra is
     * absent.
     */
    public int maxPhotos;
    /**
     * Lower bound checked by openCollage; 1 when the extra is absent.
     */
    public int minPhotos;
    public TextView albumTitle;
    public TextView imageCountText;
    public ListView albumList;
    public GridView photoGrid;
    public AlbumAdapter albumAdapter;
    public PhotoAdapter photoAdapter;
    public ImageSelectAdapter selectAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_select);
        maxPhotos = getIntent().getIntExtra("KEY_LIMIT_MAX_IMAGE", 10);
        minPhotos = getIntent().getIntExtra("KEY_LIMIT_MIN_IMAGE", 1);
        albumTitle = findViewById(R.id.albumTitle);
        imageCountText = findViewById(R.id.imageCountText);
        // text_images is a format string taking one integer, the selection size, which is 0 at
        // start.
        imageCountText.setText(String.format(getString(R.string.text_images), 0));
        photoGrid = findViewById(R.id.photoGrid);
        albumList = findViewById(R.id.albumList);
        albumAdapter = new AlbumAdapter(this, R.layout.album_row, albums);
        // Album check and click callbacks from the list rows come back to this activity.
        albumAdapter.listener = this;
        albumList.setAdapter(albumAdapter);
        RecyclerView selectedList = findViewById(R.id.selectedList);
        selectedList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // The adapter captures selectedPhotos when it is built, so the field must already hold its
        // list, which its initializer guarantees.
        selectAdapter = new ImageSelectAdapter(this);
        selectedList.setAdapter(selectAdapter);
        findViewById(R.id.btnNext).setOnClickListener(v -> openCollage());
        BannerAdLoader.showBanner(this, findViewById(R.id.bannerContainer));
        // The scan runs off the UI thread; the album list stays empty until onPostExecute fills
        // it.
        new ImageFolderLoader().execute();
    }

    @Override
    public void onBackPressed() {
        // Back from an album's photos returns to the album list.
        if (photoGrid.getVisibility() == View.VISIBLE) {
            photoGrid.setVisibility(View.GONE);
            albumTitle.setText(R.string.collage_albums);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * No limit or duplicate check happens here; callers such as onAlbumChecked do both before
     * calling.
     */
    public void addSelectedPhoto(ImageModel photo) {
        selectedPhotos.add(photo);
        selectAdapter.notifyDataSetChanged();
        imageCountText.setText(String.format(getString(R.string.text_images), selectedPhotos.size()));
    }

    /**
     * A checked album adds its photos to the selection, up to maxPhotos and skipping names already
     * selected; an unchecked one takes its photos out again.
     */
    public void onAlbumChecked(int position, boolean checked) {
        // The folder path is both the directory scanned when checking and the key matched when
        // unchecking.
        String folder = albums.get(position).getPathFolder();
        if (checked) {
            for (File file : listPictures(new File(folder))) {
                boolean selected = false;
                for (ImageModel photo : selectedPhotos) {
                    // The inner loop keeps scanning after a match. The comparison ignores case and
                    // folder, so IMG_1.JPG already taken from one album blocks img_1.jpg from
                    // another.
                    selected |= photo.getName().equalsIgnoreCase(file.getName());
                }
                // listPictures returns newest first, so a full selection keeps the newest
                // pictures: with maxPhotos 10, 8 already selected and 5 new pictures, only the 2
                // newest are added.
                if (!selected && selectedPhotos.size() < maxPhotos) {
                    addSelectedPhoto(new ImageModel(file.getName(), folder, file.getAbsolutePath()));
                }
            }
        } else {
            // Walking backwards means removing index i never shifts an entry not yet visited.
            for (int i = selectedPhotos.size() - 1; i >= 0; i--) {
                if (selectedPhotos.get(i).getPathFolder().equals(folder)) {
                    selectedPhotos.remove(i);
                }
            }
            // One refresh after all removals instead of one per removed photo.
            selectAdapter.notifyDataSetChanged();
            imageCountText.setText(String.format(getString(R.string.text_images), selectedPhotos.size()));
        }
    }

    public void openCollage() {
        // For example, with minPhotos 2 and one photo selected, the toast shows and the screen
        // stays open.
        if (selectedPhotos.size() < minPhotos) {
            Toast.makeText(this, String.format(getString(R.string.collage_select_min), minPhotos), Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList<String> paths = new ArrayList<>();
        for (ImageModel photo : selectedPhotos) {
            paths.add(photo.getPathFile());
        }
        Intent intent = new Intent(this, PhotoCollageActivity.class);
        // Only file paths travel to the collage, under the extra "imagePaths".
        intent.putStringArrayListExtra("imagePaths", paths);
        startActivity(intent);
    }

    /**
     * The pictures (jpg, jpeg, png) directly in folder, newest first.
     */
    public static List<File> listPictures(File folder) {
        ArrayList<File> pictures = new ArrayList<>();
        // listFiles returns null when the path is not a readable directory; the result is then an
        // empty list.
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                // Lower-casing with Locale.ROOT makes PHOTO.JPG match .jpg whatever the device
                // locale.
                String name = file.getName().toLowerCase(Locale.ROOT);
                if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))) {
                    pictures.add(file);
                }
            }
        }
        // Descending by lastModified; Collections.sort is stable, so files with equal times keep
        // the order listFiles gave them.
        Collections.sort(pictures, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        return pictures;
    }

    /**
     * Adds every folder under folder that holds pictures, with its newest picture as the cover.
     * Hidden folders are skipped.
     */
    public static void findAlbums(File folder, List<ImageModel> found) {
        // Depth first: a folder's own entry is added before any of its subfolders'.
        List<File> pictures = listPictures(folder);
        if (!pictures.isEmpty()) {
            // The album entry is name = folder name, pathFolder = absolute folder path, pathFile =
            // newest picture, used as the cover.
            found.add(new ImageModel(folder.getName(), folder.getAbsolutePath(), pictures.get(0).getAbsolutePath()));
        }
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                // Skipping a hidden folder also skips everything beneath it.
                if (file.isDirectory() && !file.getName().startsWith(".")) {
                    findAlbums(file, found);
                }
            }
        }
    }

    /**
     * Lists the albums of the device's storage, newest folder first.
     */
    public class ImageFolderLoader extends AsyncTask<Void, Void, ArrayList<ImageModel>> {
        @Override
        public ArrayList<ImageModel> doInBackground(Void... voids) {
            ArrayList<ImageModel> found = new ArrayList<>();
            // With storage not mounted nothing is scanned and the album list stays empty.
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                findAlbums(Environment.getExternalStorageDirectory(), found);
            }
            // The comparator is given this task itself.
            Collections.sort(found, new ImageModelDateComparator(this));
            return found;
        }

        @Override
        public void onPostExecute(ArrayList<ImageModel> found) {
            // Clearing and refilling keeps the list object AlbumAdapter holds.
            albums.clear();
            albums.addAll(found);
            albumAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Loads the photos of one album into photos, newest first.
     */
    public class LoadPhotosTask extends AsyncTask<Void, Void, ArrayList<ImageModel>> {
        public final String pathFolder;

        public LoadPhotosTask(String pathFolder) {
            this.pathFolder = pathFolder;
        }

        @Override
        public ArrayList<ImageModel> doInBackground(Void... voids) {
            ArrayList<ImageModel> found = new ArrayList<>();
            for (File file : listPictures(new File(pathFolder))) {
                // Each photo carries the album's path string as passed in, so folder comparisons
                // in onAlbumChecked match it.
                found.add(new ImageModel(file.getName(), pathFolder, file.getAbsolutePath()));
            }
            return found;
        }

        @Override
        public void onPostExecute(ArrayList<ImageModel> found) {
            photos.clear();
            photos.addAll(found);
            photoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The selection strip; each photo's remove button takes it out of the selection.
     */
    public static class ImageSelectAdapter extends RecyclerView.Adapter<ImageSelectAdapter.SelectedViewHolder> {
        public final PhotoSelectActivity activity;
        public final List<ImageModel> selectedImages;

        public ImageSelectAdapter(PhotoSelectActivity activity) {
            this.activity = activity;
            // The same list object as the activity's selectedPhotos, not a copy, so the activity's
            // changes show here after notifyDataSetChanged.
            this.selectedImages = activity.selectedPhotos;
        }

        @Override
        public SelectedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SelectedViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.selected_photo_row, parent, false));
        }

        @Override
        public void onBindViewHolder(SelectedViewHolder holder, int position) {
            // Glide loads from the file path, showing empty_photo until the picture arrives.
            Glide.with(activity).load(selectedImages.get(position).getPathFile()).placeholder(R.drawable.empty_photo).into(holder.image);
            // A new listener is set on every bind, so a recycled holder always removes the
            // position it now shows.
            holder.remove.setOnClickListener(new SelectedImageRemoveListener(this, position));
        }

        @Override
        public int getItemCount() {
            return selectedImages.size();
        }

        public static class SelectedViewHolder extends RecyclerView.ViewHolder {
            public ImageView image;
            public ImageView remove;

            public SelectedViewHolder(View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.selectedImage);
                remove = itemView.findViewById(R.id.removeImage);
            }
        }
    }
}
