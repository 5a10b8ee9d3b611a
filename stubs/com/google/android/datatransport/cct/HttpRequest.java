// Stand-in for Datatransport's package-private CctTransportBackend.HttpRequest (ImageUtils.sendWithRedirects):
// the URL, body and API key of a send.
package com.google.android.datatransport.cct;

import java.net.URL;

public class HttpRequest {
    public final URL url;
    public final Object requestBody;
    public final String apiKey;

    public HttpRequest(URL url, Object requestBody, String apiKey) {
        this.url = url;
        this.requestBody = requestBody;
        this.apiKey = apiKey;
    }
}
