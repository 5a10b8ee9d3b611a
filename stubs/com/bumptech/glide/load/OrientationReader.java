// Stand-in for Glide's package-private ImageHeaderParserUtils.OrientationReader (ImageUtils.readOrientation):
// asks one public ImageHeaderParser for the EXIF orientation.
package com.bumptech.glide.load;

import java.io.IOException;

public interface OrientationReader {
    int getOrientationAndRewind(ImageHeaderParser parser) throws IOException;
}
