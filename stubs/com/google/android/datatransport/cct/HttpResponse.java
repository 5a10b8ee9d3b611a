// Stand-in for Datatransport's package-private CctTransportBackend.HttpResponse (ImageUtils.sendWithRedirects):
// its redirect URL, or null.
package com.google.android.datatransport.cct;

import java.net.URL;

/**
 * Carries only the redirect URL, while the library's response also has a status code and a
 * next-request delay.
 */
public class HttpResponse {
    public URL redirectUrl;
}
