// Stand-in for Glide's private image-type reader over a marked stream (e.e.a.m.f_2, ImageUtils.getImageTypeFromStream):
// hands on to the public ImageHeaderParser.getType(InputStream), then rewinds the stream for the next parser.
package e.e.a.m;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;

public class f_2 implements m_2 {
    private final InputStream is;

    public f_2(InputStream is) {
        this.is = is;
    }

    @Override
    public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
        try {
            return parser.getType(is);
        } finally {
            is.reset();
        }
    }
}
