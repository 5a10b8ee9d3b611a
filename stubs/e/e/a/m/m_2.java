// Stand-in for Glide's private image-type reader interface (e.e.a.m.m_2, ImageUtils.getImageTypeFromParsers):
// asks one public ImageHeaderParser for the image type.
package e.e.a.m;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

public interface m_2 {
    ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException;
}
