// Stand-in for Glide's package-private ImageHeaderParserUtils.TypeReader (ImageUtils.getImageTypeFromParsers):
// asks one public ImageHeaderParser for the image type.
package com.bumptech.glide.load;

import java.io.IOException;

public interface TypeReader {
    ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser parser) throws IOException;
}
