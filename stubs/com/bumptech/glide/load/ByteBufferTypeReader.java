// Stand-in for Glide's image-type reader over a ByteBuffer, an anonymous class in ImageHeaderParserUtils
// (ImageUtils.getImageTypeFromBuffer): hands on to the public ImageHeaderParser.getType(ByteBuffer).
package com.bumptech.glide.load;

import java.io.IOException;
import java.nio.ByteBuffer;

public class ByteBufferTypeReader implements TypeReader {
    private final ByteBuffer byteBuffer;

    public ByteBufferTypeReader(ByteBuffer byteBuffer) {
        this.byteBuffer = byteBuffer;
    }

    @Override
    public ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser parser) throws IOException {
        return parser.getType(byteBuffer);
    }
}
