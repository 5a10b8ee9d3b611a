// Stand-in for Datatransport's CCT send request (e.f.b.a.i.d.a, ImageUtils.sendWithRedirects): the URL, body and API key.
package e.f.b.a.i.d;

import java.net.URL;

public class a {
    public final URL a;
    public final Object b;
    public final String c;

    public a(URL url, Object body, String apiKey) {
        this.a = url;
        this.b = body;
        this.c = apiKey;
    }
}
