/*
 * Lists the images saved in the app's creation folder in a grid, newest first, and opens the share
 * screen for a tapped cell. onCreateView stores the views and the activity in static fields,
 * resolves and creates the folder, then calls loadImages. loadImages rebuilds the path and name
 * arrays and installs a new adapter. Because all of this state is static, loadImages must only run
 * after onCreateView has set the grid view, the empty-text view and the activity.
 */
package app.collage.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.adapters.FolderAdapter;
import beauty.photoeditor.collagemaker.R;
import beauty.photoeditor.collagemaker.activities.PhotoShareActivity;
import beauty.photoeditor.collagemaker.common.CustomTextView;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

public class PhotoCreationFragment extends Fragment {
    public static String[] imageNames;
    public static String[] imagePaths;
    public static File[] imageFiles;
    public static Activity activity;
    public static FolderAdapter adapter;
    public static File creationDir;
    public static GridView gridView;
    public static CustomTextView noDataText;

    /**
     * Rebuilds the parallel path and name arrays from the folder listing. For example, files
     * modified at times 5, 9 and 7 end up in the order 9, 7, 5.
     */
    public static void loadImages() {
        // Reset first, so that when the folder is missing or not a directory the adapter gets empty
        // arrays and the empty check sees no files.
        imagePaths = new String[0];
        imageNames = new String[0];
        imageFiles = null;
        if (creationDir != null && creationDir.isDirectory()) {
            // listFiles returns null on an I/O error. That becomes an empty array, so the sort and
            // the loop still run safely on nothing.
            File[] listFiles = creationDir.listFiles();
            imageFiles = listFiles != null ? listFiles : new File[0];
            // newest first
            Arrays.sort(imageFiles, new Comparator<File>() {
                public int compare(File o1, File o2) {
                    if (o1.lastModified() > o2.lastModified()) {
                        return -1;
                    } else if (o1.lastModified() < o2.lastModified()) {
                        return 1;
                    } else {
                        return 0;
                    }
                }
            });
            // Index i means the same file in imageFiles, imagePaths and imageNames, and the click
            // handler relies on this.
            imagePaths = new String[imageFiles.length];
            imageNames = new String[imageFiles.length];
            for (int i = 0; i < imageFiles.length; i++) {
                imagePaths[i] = imageFiles[i].getAbsolutePath();
                imageNames[i] = imageFiles[i].getName();
            }
        }
        FolderAdapter imagePathAdapter = new FolderAdapter(activity, imagePaths, imageNames);
        adapter = imagePathAdapter;
        gridView.setAdapter(imagePathAdapter);
        // Only this line sets the empty-text view visible; nothing in this class hides it again.
        if (imageFiles == null || imageFiles.length <= 0) {
            noDataText.setVisibility(View.VISIBLE);
        }
    }

    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        final View inflate = layoutInflater.inflate(R.layout.photocreation_fragment, viewGroup, false);
        noDataText = (CustomTextView) inflate.findViewById(R.id.txtnodatafound);
        gridView = (GridView) inflate.findViewById(R.id.gridview);
        activity = getActivity();
        // "mounted" is the value of Environment.MEDIA_MOUNTED. Without it, creationDir keeps its
        // earlier value, which is null on first use, and the grid stays empty.
        if (Environment.getExternalStorageState().equals("mounted")) {
            String file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
            new File(file + "/" + getResources().getString(R.string.app_name) + "/Beauty Editor/");
            creationDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/" + getResources().getString(R.string.app_name) + "/Beauty Editor/");
            // mkdirs also creates any missing parent folders. If it fails, isDirectory in
            // loadImages is false and the grid shows no files.
            creationDir.mkdirs();
        } else {
            Toast.makeText(getContext(), "Error ! No SDCARD Found !", Toast.LENGTH_LONG).show();
        }
        PhotoCreationFragment.loadImages();
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                // The position indexes the sorted path array, so the tapped cell maps to its own
                // file, which is passed on as the FinalURI extra.
                String imagePath = imagePaths[i];
                Intent intent = new Intent(PhotoCreationFragment.this.getContext(), PhotoShareActivity.class);
                intent.putExtra("FinalURI", imagePath);
                startActivity(intent);
            }
        });
        return inflate;
    }
}
