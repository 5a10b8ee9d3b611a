// Stand-in for Datatransport's CCT send response (e.f.b.a.i.d.b, ImageUtils.sendWithRedirects): its redirect URL, or null.
package e.f.b.a.i.d;

import java.net.URL;

public class b {
    public URL b;
}
