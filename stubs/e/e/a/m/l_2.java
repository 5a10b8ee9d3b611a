// Stand-in for Glide's private orientation reader interface (e.e.a.m.l_2, ImageUtils.readOrientation):
// asks one public ImageHeaderParser for the EXIF orientation.
package e.e.a.m;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

public interface l_2 {
    int a(ImageHeaderParser parser) throws IOException;
}
