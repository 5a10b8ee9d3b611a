/*
 * Orders camera size lists in place with CameraPreview's comparator, so callers can take the
 * largest size from the end of the list.
 */
package camera.util;

import android.hardware.Camera;

import camera.preview.CameraPreview;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("deprecation")
public class SizeUtils {
    /**
     * Sorts the sizes in place, smallest area first, so that the last one is the largest. A null list
     * (getSupportedVideoSizes of a camera with no separate video sizes) is left alone.
     */
    public static void sortBySize(List<Camera.Size> sizes) {
        if (sizes != null) {
            Collections.sort(sizes, new CameraPreview.SizeComparator());
        }
    }
}
