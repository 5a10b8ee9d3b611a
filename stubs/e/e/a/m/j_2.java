// Stand-in for Glide's private orientation reader over a marked stream (e.e.a.m.j_2, ImageUtils.getOrientation):
// hands on to the public ImageHeaderParser.getOrientation, then rewinds the stream for the next parser.
package e.e.a.m;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;

public class j_2 implements l_2 {
    private final InputStream is;
    private final ArrayPool byteArrayPool;

    public j_2(InputStream is, ArrayPool byteArrayPool) {
        this.is = is;
        this.byteArrayPool = byteArrayPool;
    }

    @Override
    public int a(ImageHeaderParser parser) throws IOException {
        try {
            return parser.getOrientation(is, byteArrayPool);
        } finally {
            is.reset();
        }
    }
}
