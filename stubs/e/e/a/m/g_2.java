// Stand-in for Glide's private image-type reader over a ByteBuffer (e.e.a.m.g_2, ImageUtils.getImageTypeFromBuffer):
// hands on to the public ImageHeaderParser.getType(ByteBuffer).
package e.e.a.m;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.nio.ByteBuffer;

public class g_2 implements m_2 {
    private final ByteBuffer byteBuffer;

    public g_2(ByteBuffer byteBuffer) {
        this.byteBuffer = byteBuffer;
    }

    @Override
    public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
        return parser.getType(byteBuffer);
    }
}
