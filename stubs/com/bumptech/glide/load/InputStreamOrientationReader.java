// Stand-in for Glide's orientation reader over a marked stream, an anonymous class in ImageHeaderParserUtils
// (ImageUtils.getOrientation): hands on to the public ImageHeaderParser.getOrientation, then rewinds the stream
// for the next parser.
package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;

public class InputStreamOrientationReader implements OrientationReader {
    private final InputStream is;
    private final ArrayPool byteArrayPool;

    public InputStreamOrientationReader(InputStream is, ArrayPool byteArrayPool) {
        this.is = is;
        this.byteArrayPool = byteArrayPool;
    }

    @Override
    public int getOrientationAndRewind(ImageHeaderParser parser) throws IOException {
        try {
            return parser.getOrientation(is, byteArrayPool);
        } finally {
            is.reset();
        }
    }
}
