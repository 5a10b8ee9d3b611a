// Stand-in for Glide's image-type reader over a marked stream, an anonymous class in ImageHeaderParserUtils
// (ImageUtils.getImageTypeFromStream): hands on to the public ImageHeaderParser.getType(InputStream), then
// rewinds the stream for the next parser.
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;

public class InputStreamTypeReader implements TypeReader {
    private final InputStream is;

    public InputStreamTypeReader(InputStream is) {
        this.is = is;
    }

    @Override
    public ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser parser) throws IOException {
        try {
            return parser.getType(is);
        } finally {
            is.reset();
        }
    }
}
