/*
 * Static helpers for several layers of the app, sharing no state between calls. HTTP caching and
 * networking: parseHttpDate feeds parseCacheHeaders, which builds a Volley Cache.Entry, and
 * conditionalHeaders turns such an entry back into revalidation headers; parseCharset reads
 * response charsets and sendWithRedirects follows transport redirects. Image inspection runs Glide
 * header parsers in list order over a rewindable stream or buffer. The GLES20 helpers (shader
 * compile, texture upload, unit binding, error draining) need a current GL context on the calling
 * thread. interpolateColor blends colors through srgbToLinear and linearToSrgb; the rest load
 * assets, bitmaps and files or convert units.
 */
package app.graphics.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.bumptech.glide.load.ByteBufferTypeReader;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.InputStreamOrientationReader;
import com.bumptech.glide.load.InputStreamTypeReader;
import com.bumptech.glide.load.OrientationReader;
import com.bumptech.glide.load.TypeReader;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.parser.AnimatableValueParser;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.VolleyLog;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.google.android.datatransport.cct.HttpRequest;
import com.google.android.datatransport.cct.HttpResponse;
import com.google.android.datatransport.runtime.retries.Function;
import com.google.android.datatransport.runtime.retries.RetryStrategy;

import camera.d.c.f.i_2;
import camera.d.c.f.j_2;
import camera.d.c.f.m_2;
import camera.d.c.f.n_2;
import camera.d.c.f.o_2;
import camera.d.c.f.p_2;
import camera.d.c.f.r_2;
import camera.d.c.f.s_2;
import camera.d.c.f.u;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ImageUtils {
    public static Context appContext;
    public static List<camera.f.c.a> items;

    /**
     * Parses an HTTP date such as "Sun, 06 Nov 1994 08:49:37 GMT" into epoch milliseconds, read in
     * GMT. Any string that fails to parse yields 0, which callers treat as "no date".
     */
    public static long parseHttpDate(String dateStr) {
        try {
            // A new SimpleDateFormat is built on each call because SimpleDateFormat instances are
            // not thread-safe.
            SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
            return format.parse(dateStr).getTime();
        } catch (ParseException e) {
            // The literal values "0" and "-1" are logged only at verbose level; every other
            // unparseable value is logged as an error. Both paths return 0.
            if (!"0".equals(dateStr) && !"-1".equals(dateStr)) {
                VolleyLog.e("Unable to parse dateStr: %s, falling back to 0", dateStr);
            } else {
                VolleyLog.v("Unable to parse dateStr: %s, falling back to 0", dateStr);
            }
            return 0L;
        }
    }

    /**
     * Builds a cache entry from response headers, or returns null when there are no headers or
     * Cache-Control holds no-cache or no-store. Cache-Control takes precedence over Expires.
     * softTtl and ttl are absolute times on this device's clock, so the server's clock affects
     * only the Expires/Date difference.
     */
    public static Cache.Entry parseCacheHeaders(NetworkResponse response) {
        long now = System.currentTimeMillis();
        Map<String, String> headers = response.headers;
        if (headers == null) {
            return null;
        }
        long serverDate = 0;
        long serverExpires = 0;
        long lastModified = 0;
        long softExpire;
        long finalExpire;
        long maxAge = 0;
        long staleWhileRevalidate = 0;
        boolean hasCacheControl = false;
        boolean mustRevalidate = false;
        String headerValue = headers.get("Date");
        if (headerValue != null) {
            serverDate = parseHttpDate(headerValue);
        }
        headerValue = headers.get("Cache-Control");
        if (headerValue != null) {
            hasCacheControl = true;
            // Tokens are checked in order, and a no-cache or no-store token returns null at once,
            // even after a max-age token has been read.
            String[] tokens = headerValue.split(",", 0);
            for (String rawToken : tokens) {
                String token = rawToken.trim();
                if (token.equals("no-cache") || token.equals("no-store")) {
                    return null;
                }
                if (token.startsWith("max-age=")) {
                    try {
                        // 8 is the length of "max-age=". A value that is not a number leaves
                        // maxAge at 0, which gives an entry that is already soft-expired.
                        maxAge = Long.parseLong(token.substring(8));
                    } catch (Exception e) {
                        // malformed value is ignored
                    }
                } else if (token.startsWith("stale-while-revalidate=")) {
                    try {
                        // 23 is the length of "stale-while-revalidate=". A malformed value leaves
                        // the stale window at 0.
                        staleWhileRevalidate = Long.parseLong(token.substring(23));
                    } catch (Exception e2) {
                        // malformed value is ignored
                    }
                } else if (token.equals("must-revalidate") || token.equals("proxy-revalidate")) {
                    mustRevalidate = true;
                }
            }
        }
        headerValue = headers.get("Expires");
        if (headerValue != null) {
            serverExpires = parseHttpDate(headerValue);
        }
        headerValue = headers.get("Last-Modified");
        if (headerValue != null) {
            lastModified = parseHttpDate(headerValue);
        }
        String etag = headers.get("ETag");
        // Example: "max-age=60, stale-while-revalidate=30" gives softTtl = now + 60000 and ttl =
        // now + 90000. With must-revalidate present, both are now + 60000 and no stale serving is
        // allowed.
        if (hasCacheControl) {
            softExpire = now + maxAge * 1000;
            finalExpire = mustRevalidate ? softExpire : staleWhileRevalidate * 1000 + softExpire;
        } else if (serverDate > 0 && serverExpires >= serverDate) {
            softExpire = now + (serverExpires - serverDate);
            finalExpire = softExpire;
        } else {
            // TTLs of 0 mark the entry as expired from the start, so it is stored but must be
            // refreshed before use.
            softExpire = 0;
            finalExpire = 0;
        }
        Cache.Entry entry = new Cache.Entry();
        entry.data = response.data;
        entry.etag = etag;
        entry.softTtl = softExpire;
        entry.ttl = finalExpire;
        entry.serverDate = serverDate;
        entry.lastModified = lastModified;
        entry.responseHeaders = headers;
        entry.allResponseHeaders = response.allHeaders;
        return entry;
    }

    /**
     * With redirectCount below 1, method.apply runs once and its response is returned without looking
     * for a redirect. Otherwise method.apply runs at most redirectCount times. For redirectCount 2
     * with two redirects in a row, two calls are made and the second redirect response is returned
     * as the result.
     */
    public static <TInput, TResult, TException extends Throwable> TResult sendWithRedirects(int redirectCount, TInput request, Function<TInput, TResult, TException> method, RetryStrategy<TInput, TResult> strategy) throws TException {
        int remainingRedirects = redirectCount;
        if (remainingRedirects < 1) {
            return method.apply(request);
        }
        URL redirect;
        Object result;
        do {
            // Each pass sends the current request once. The response it returns becomes the
            // result, whether or not it carries a redirect.
            result = method.apply(request);
            // These casts assume TInput and TResult really are HttpRequest and HttpResponse.
            // Any other type throws ClassCastException here.
            HttpRequest current = (HttpRequest) request;
            HttpResponse response = (HttpResponse) result;
            redirect = response.redirectUrl;
            if (redirect != null) {
                logDebug("CctTransportBackend", "Following redirect to: %s", redirect);
                // The follow-up request keeps the original body and API key and changes only the
                // URL.
                request = (TInput) new HttpRequest(response.redirectUrl, current.requestBody, current.apiKey);
            } else {
                request = null;
            }
            // With no redirect URL the loop ends and the latest response is returned.
            if (request == null) {
                break;
            }
            // Each followed redirect uses one unit of the budget. When the budget reaches 0, the
            // last response is returned even if it still points to a redirect.
            remainingRedirects--;
        } while (remainingRedirects >= 1);
        return (TResult) result;
    }

    /**
     * Same as loadScaledBitmap with the flag set to true. The value is passed unchanged to
     * AnimatableValueParser.parseFloat.
     */
    public static AnimatableFloatValue loadScaledBitmapDefault(JsonReader fcc, LottieComposition options) throws IOException {
        return loadScaledBitmap(fcc, options, true);
    }

    public static AnimatableFloatValue loadScaledBitmap(JsonReader fcc, LottieComposition options, boolean decodeTargetDensity) throws IOException {
        return AnimatableValueParser.parseFloat(fcc, options, decodeTargetDensity);
    }

    /**
     * Adds the "TRuntime." prefix to the tag. Below API 24 the result is cut to 23 characters,
     * which leaves 14 characters for the caller's tag.
     */
    public static String logTag(String tag) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            tag = "TRuntime." + tag;
            // Example: "CctTransportBackend" becomes "TRuntime.CctTransportBackend" (28
            // characters), which is cut to "TRuntime.CctTransportBa".
            if (tag.length() > 23) {
                tag = tag.substring(0, 23);
            }
            return tag;
        }
        return "TRuntime." + tag;
    }

    public static void logDebugFormat(String tag, String format, Object... args) {
        // The loggability check uses the prefixed tag from logTag, so the same tag mapping applies
        // on every API level. Formatting happens only when DEBUG is enabled for that tag.
        if (Log.isLoggable(logTag(tag), Log.DEBUG)) {
            String.format(format, args);
        }
    }

    public static void logDebug(String tag, String format, Object msg) {
        // Same check as logDebugFormat, but the single argument is wrapped in an array of one
        // element.
        if (Log.isLoggable(logTag(tag), Log.DEBUG)) {
            String.format(format, new Object[]{msg});
        }
    }

    public static void logInfo(String tag, String format, Object msg) {
        // Like logDebug, but the level checked is INFO.
        if (Log.isLoggable(logTag(tag), Log.INFO)) {
            String.format(format, new Object[]{msg});
        }
    }

    /**
     * Builds revalidation headers from a stored entry. A null entry returns the empty map from
     * Collections.emptyMap, which cannot be modified. Otherwise a new HashMap is returned, which
     * may be empty if the entry has neither an ETag nor a last-modified time.
     */
    public static Map<String, String> conditionalHeaders(Cache.Entry entry) {
        if (entry == null) {
            return Collections.emptyMap();
        }
        Map<String, String> headers = new HashMap<>();
        if (entry.etag != null) {
            headers.put("If-None-Match", entry.etag);
        }
        // entry.lastModified holds the Last-Modified time stored by parseCacheHeaders. 0 means it was absent
        // or unparseable.
        if (entry.lastModified > 0) {
            // GMT is written as a literal, and the time zone is set to GMT so that the formatted
            // clock time matches that label.
            SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
            dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
            headers.put("If-Modified-Since", dateFormat.format(new Date(entry.lastModified)));
        }
        return headers;
    }

    /**
     * Returns the charset parameter from Content-Type. Example: "text/html; charset=UTF-8" gives
     * "UTF-8". A null map, a missing header or no charset parameter gives defaultCharset.
     */
    public static String parseCharset(Map<String, String> headers, String defaultCharset) {
        if (headers == null) {
            return defaultCharset;
        }
        String contentType = headers.get("Content-Type");
        if (contentType != null) {
            String[] params = contentType.split(";", 0);
            // Index 0 is skipped because it holds the media type itself, not a parameter.
            for (int i = 1; i < params.length; i++) {
                String[] pair = params[i].trim().split("=", 0);
                // The match is exact and case-sensitive. Only the whole parameter is trimmed, so
                // "charset = UTF-8" or "Charset=..." is not matched, and a quoted value is
                // returned with its quotes.
                if (pair.length == 2 && pair[0].equals("charset")) {
                    return pair[1];
                }
            }
        }
        return defaultCharset;
    }

    /**
     * Extracts a zip asset into output_folder, creating the folder first. Directory entries become
     * folders. Any IOException is printed and ends extraction, leaving the entries already written
     * on disk.
     */
    public static void unzipAsset(Context context, String asset_zip_name, String output_folder) {
        File localDir = new File(output_folder);
        if (!localDir.isDirectory()) {
            localDir.mkdirs();
        }
        try (ZipInputStream zis = new ZipInputStream(context.getResources().getAssets().open(asset_zip_name))) {
            while (true) {
                ZipEntry ze = zis.getNextEntry();
                if (ze != null) {
                    if (ze.isDirectory()) {
                        // Directory entries only create the folder and then move to the next
                        // entry; no bytes are read for them.
                        File fmd = new File(output_folder, ze.getName());
                        if (!fmd.isDirectory()) {
                            fmd.mkdirs();
                        }
                        continue;
                    }
                    File file = new File(output_folder + "/" + ze.getName());
                    // A file that already exists is left untouched and its data is not read, so
                    // running this again does not overwrite earlier output.
                    if (!file.exists()) {
                        try (FileOutputStream fout = new FileOutputStream(file)) {
                            byte[] buffer = new byte[1024];
                            while (true) {
                                // ZipInputStream.read returns -1 at the end of the current entry,
                                // which ends the copy for that file.
                                int count = zis.read(buffer);
                                if (count <= 0) {
                                    break;
                                }
                                fout.write(buffer, 0, count);
                            }
                            zis.closeEntry();
                        }
                    }
                } else {
                    // getNextEntry returns null after the last entry, which ends extraction.
                    zis.close();
                    return;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes a w by h pixel buffer read from GL as a JPEG at filePath, creating parent folders as
     * needed. intBuffer must be backed by an array of at least w*h ints. IOExceptions are printed,
     * not thrown.
     */
    public static void saveBufferAsJpeg(IntBuffer intBuffer, String filePath, int w, int h) {
        File dirs = new File(filePath);
        if (!dirs.getParentFile().exists()) {
            dirs.getParentFile().mkdirs();
        }
        int[] mPixels = new int[(w * h)];
        BufferedOutputStream bos = null;
        try {
            int[] mPixelsBuffer = intBuffer.array();
            // GL rows start at the bottom, so flip vertically
            for (int i = 0; i < h; i++) {
                for (int j = 0; j < w; j++) {
                    // Row i of the source becomes row h-1-i of the output. Example: with h = 4,
                    // source row 0 fills output row 3 and source row 3 fills output row 0.
                    mPixels[(((h - i) - 1) * w) + j] = mPixelsBuffer[(i * w) + j];
                }
            }
            bos = new BufferedOutputStream(new FileOutputStream(filePath));
            Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bmp.copyPixelsFromBuffer(IntBuffer.wrap(mPixels));
            // JPEG quality is 90 out of 100. The bitmap is recycled right after compressing, so it
            // cannot be reused.
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, bos);
            bmp.recycle();
            try {
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (IOException e2) {
            e2.printStackTrace();
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
        }
    }

    /**
     * Maps the ordinal of encodingFormat to a new instance built with the given context. Ordinals
     * 1 to 107 each select one class, and ordinal 0 or any ordinal above 107 falls to the default.
     * Each call creates a new object.
     */
    public static camera.d.a.a createDecoder(camera.d.e.a encodingFormat, Context context) {
        camera.d.a.a ret;
        switch (encodingFormat.ordinal()) {
            case 1:
                ret = new camera.d.b.a(context);
                break;
            case 2:
                ret = new camera.d.c.f.k_2(context);
                break;
            case 3:
                ret = new camera.d.c.f.c(context);
                break;
            case 4:
                ret = new camera.d.c.f.t_2(context);
                break;
            case 5:
                ret = new camera.d.c.f.g_2(context);
                break;
            case 6:
                ret = new p_2(context);
                break;
            case 7:
                ret = new n_2(context);
                break;
            case 8:
                ret = new j_2(context);
                break;
            case 9:
                ret = new o_2(context);
                break;
            case 10:
                ret = new camera.d.c.f.h_2(context);
                break;
            case 11:
                ret = new camera.d.c.f.d(context);
                break;
            case 12:
                ret = new camera.d.c.f.l_2(context);
                break;
            case 13:
                ret = new camera.d.c.f.q_2(context);
                break;
            case 14:
                ret = new camera.d.c.f.e_2(context);
                break;
            case 15:
                ret = new r_2(context);
                break;
            case 16:
                ret = new camera.d.c.f.a(context);
                break;
            case 17:
                ret = new s_2(context);
                break;
            case 18:
                ret = new m_2(context);
                break;
            case 19:
                ret = new u(context);
                break;
            case 20:
                ret = new camera.d.c.f.b(context);
                break;
            case 21:
                ret = new i_2(context);
                break;
            case 22:
                ret = new camera.d.c.f.f_2(context);
                break;
            case 23:
                ret = new camera.d.c.b.a(context);
                break;
            case 24:
                ret = new camera.d.c.b.b(context);
                break;
            case 25:
                ret = new camera.d.c.b.c(context);
                break;
            case 26:
                ret = new camera.d.c.b.d(context);
                break;
            case 27:
                ret = new camera.d.c.b.e_2(context);
                break;
            case 28:
                ret = new camera.d.c.b.f_2(context);
                break;
            case 29:
                ret = new camera.d.c.b.g_2(context);
                break;
            case 30:
                ret = new camera.d.c.b.h_2(context);
                break;
            case 31:
                ret = new camera.d.c.b.i_2(context);
                break;
            case 32:
                ret = new camera.d.c.b.j_2(context);
                break;
            case 33:
                ret = new camera.d.c.b.k_2(context);
                break;
            case 34:
                ret = new camera.d.c.b.l_2(context);
                break;
            case 35:
                ret = new camera.d.c.b.m_2(context);
                break;
            case 36:
                ret = new camera.d.c.b.n_2(context);
                break;
            case 37:
                ret = new camera.d.c.b.o_2(context);
                break;
            case 38:
                ret = new camera.d.c.b.p_2(context);
                break;
            case 39:
                ret = new camera.d.c.b.q_2(context);
                break;
            case 40:
                ret = new camera.d.c.b.r_2(context);
                break;
            case 41:
                ret = new camera.d.c.b.s_2(context);
                break;
            case 42:
                ret = new camera.d.c.b.t_2(context);
                break;
            case 43:
                ret = new camera.d.c.c.a(context);
                break;
            case 44:
                ret = new camera.d.c.c.b(context);
                break;
            case 45:
                ret = new camera.d.c.c.c(context);
                break;
            case 46:
                ret = new camera.d.c.c.d(context);
                break;
            case 47:
                ret = new camera.d.c.c.e_2(context);
                break;
            case 48:
                ret = new camera.d.c.c.f_2(context);
                break;
            case 49:
                ret = new camera.d.c.c.g_2(context);
                break;
            case 50:
                ret = new camera.d.c.c.h_2(context);
                break;
            case 51:
                ret = new camera.d.c.c.i_2(context);
                break;
            case 52:
                ret = new camera.d.c.c.j_2(context);
                break;
            case 53:
                ret = new camera.d.c.c.k_2(context);
                break;
            case 54:
                ret = new camera.d.c.c.l_2(context);
                break;
            case 55:
                ret = new camera.d.c.c.m_2(context);
                break;
            case 56:
                ret = new camera.d.c.c.n_2(context);
                break;
            case 57:
                ret = new camera.d.c.c.o_2(context);
                break;
            case 58:
                ret = new camera.d.c.c.p_2(context);
                break;
            case 59:
                ret = new camera.d.c.c.q_2(context);
                break;
            case 60:
                ret = new camera.d.c.c.r_2(context);
                break;
            case 61:
                ret = new camera.d.c.c.s_2(context);
                break;
            case 62:
                ret = new camera.d.b.b(context);
                break;
            case 63:
                ret = new camera.d.b.c(context);
                break;
            case 64:
                ret = new camera.d.b.d(context);
                break;
            case 65:
                ret = new camera.d.b.e_2(context);
                break;
            case 66:
                ret = new camera.d.b.f_2(context);
                break;
            case 67:
                ret = new camera.d.c.d.d(context);
                break;
            case 68:
                ret = new camera.d.c.d.a(context);
                break;
            case 69:
                ret = new camera.d.c.d.k_2(context);
                break;
            case 70:
                ret = new camera.d.c.d.e_2(context);
                break;
            case 71:
                ret = new camera.d.c.d.l_2(context);
                break;
            case 72:
                ret = new camera.d.c.d.p_2(context);
                break;
            case 73:
                ret = new camera.d.c.d.b(context);
                break;
            case 74:
                ret = new camera.d.c.d.q_2(context);
                break;
            case 75:
                ret = new camera.d.c.d.f_2(context);
                break;
            case 76:
                ret = new camera.d.c.d.m_2(context);
                break;
            case 77:
                ret = new camera.d.c.d.o_2(context);
                break;
            case 78:
                ret = new camera.d.c.d.h_2(context);
                break;
            case 79:
                ret = new camera.d.c.d.n_2(context);
                break;
            case 80:
                ret = new camera.d.c.d.g_2(context);
                break;
            case 81:
                ret = new camera.d.c.d.j_2(context);
                break;
            case 82:
                ret = new camera.d.c.a(context);
                break;
            case 83:
                ret = new camera.d.c.d.c(context);
                break;
            case 84:
                ret = new camera.d.f.b(context);
                break;
            case 85:
                ret = new camera.d.f.c(context);
                break;
            case 86:
                ret = new camera.d.d.b(context);
                break;
            case 87:
                ret = new camera.d.d.c(context);
                break;
            case 88:
                ret = new camera.d.c.e.i_2(context);
                break;
            case 89:
                ret = new camera.d.c.e.p_2(context);
                break;
            case 90:
                ret = new camera.d.c.e.h_2(context);
                break;
            case 91:
                ret = new camera.d.c.e.u(context);
                break;
            case 92:
                ret = new camera.d.c.e.k_2(context);
                break;
            case 93:
                ret = new camera.d.c.e.t_2(context);
                break;
            case 94:
                ret = new camera.d.c.e.c(context);
                break;
            case 95:
                ret = new camera.d.c.e.d(context);
                break;
            case 96:
                ret = new camera.d.c.e.b(context);
                break;
            case 97:
                ret = new camera.d.c.e.e_2(context);
                break;
            case 98:
                ret = new camera.d.c.e.o_2(context);
                break;
            case 99:
                ret = new camera.d.c.e.r_2(context);
                break;
            case 100:
                ret = new camera.d.c.e.m_2(context);
                break;
            case 101:
                ret = new camera.d.c.e.g_2(context);
                break;
            case 102:
                ret = new camera.d.c.e.l_2(context);
                break;
            case 103:
                ret = new camera.d.c.e.a(context);
                break;
            case 104:
                ret = new camera.d.c.e.n_2(context);
                break;
            case 105:
                ret = new camera.d.c.e.f_2(context);
                break;
            case 106:
                ret = new camera.d.c.e.q_2(context);
                break;
            case 107:
                ret = new camera.d.c.e.j_2(context);
                break;
            // Ordinal 0 and any ordinal without a case end up here.
            default:
                ret = new camera.d.a.h_2(context);
                break;
        }
        return ret;
    }

    /**
     * Returns the first orientation that any parser reports, or -1 for a null stream or when no
     * parser recognizes the data. A stream without mark support is wrapped so that each parser can
     * rewind to the same start.
     */
    public static int getOrientation(List<ImageHeaderParser> parsers, final InputStream is, ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return -1;
        }
        InputStream toUse = is;
        if (!toUse.markSupported()) {
            toUse = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        // The read-ahead limit is 5 * 1024 * 1024 = 5242880 bytes. Streams without mark support
        // are first wrapped in RecyclableBufferedInputStream so the mark is possible.
        toUse.mark(5242880);
        // The stream stays marked, so each parser attempt can rewind to the first byte.
        return readOrientation(parsers, new InputStreamOrientationReader(toUse, byteArrayPool));
    }

    /**
     * Parsers are tried in list order, and -1 means "unknown" and moves on to the next parser.
     * getOrientationAndRewind resets the reader after each attempt, so every parser sees the data
     * from the start.
     */
    public static int readOrientation(List<ImageHeaderParser> parsers, OrientationReader orientationReader) throws IOException {
        for (int i = 0; i < parsers.size(); i++) {
            int orientation = orientationReader.getOrientationAndRewind(parsers.get(i));
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    /**
     * Works like getOrientation but detects the image type. It returns UNKNOWN for a null stream.
     * The stream is marked with the same 5 MiB limit before the parsers read it.
     */
    public static ImageHeaderParser.ImageType getImageTypeFromStream(List<ImageHeaderParser> parsers, InputStream is, ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        InputStream toUse = is;
        if (!toUse.markSupported()) {
            toUse = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        toUse.mark(5242880);
        return getImageTypeFromParsers(parsers, new InputStreamTypeReader(toUse));
    }

    /**
     * A null buffer gives UNKNOWN. Otherwise the buffer is read through a ByteBufferTypeReader,
     * with no mark step.
     */
    public static ImageHeaderParser.ImageType getImageTypeFromBuffer(List<ImageHeaderParser> parsers, ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        return getImageTypeFromParsers(parsers, new ByteBufferTypeReader(byteBuffer));
    }

    /**
     * Returns the first type other than UNKNOWN, trying parsers in list order. An empty parser
     * list gives UNKNOWN.
     */
    public static ImageHeaderParser.ImageType getImageTypeFromParsers(List<ImageHeaderParser> parsers, TypeReader type) throws IOException {
        for (int i = 0; i < parsers.size(); i++) {
            ImageHeaderParser.ImageType result = type.getTypeAndRewind(parsers.get(i));
            if (result != ImageHeaderParser.ImageType.UNKNOWN) {
                return result;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Copies coords into a direct buffer in native byte order, 4 bytes per float, as GL vertex
     * arrays need.
     */
    public static FloatBuffer createFloatBuffer(float[] coords, int position) {
        FloatBuffer fb = ByteBuffer.allocateDirect(coords.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        fb.put(coords);
        // The position is set after put, which had moved it to the end. Example: 8 coords with
        // position 2 means GL reads from the third float.
        fb.position(position);
        return fb;
    }

    public static int dipToPixelsRounded(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel for positive values. Example:
        // density 2.625 and 10 dp give 26.25 + 0.5 = 26.75, which becomes 26.
        return (int) ((context.getResources().getDisplayMetrics().density * dp) + 0.5f);
    }

    /**
     * Truncates instead of rounding, so 10 dp at density 2.625 gives 26. The density is read from
     * Resources.getSystem(), not from the context passed in.
     */
    public static int dpToPixels(Context context, int dp) {
        context.getResources();
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Decodes the file at its stored size. BitmapFactory.decodeFile returns null when the file is
     * missing or cannot be decoded.
     */
    public static Bitmap loadBitmapFromFile(String strFilePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        return BitmapFactory.decodeFile(strFilePath);
    }

    /**
     * Decodes an image from app assets. Returns null when the asset cannot be opened or decoded.
     * The stream is closed after decoding.
     */
    public static Bitmap loadBitmapFromAssets(Context ctx, String assetsPath) {
        InputStream is = null;
        try {
            is = ctx.getResources().getAssets().open(assetsPath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (is == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        Bitmap bitmap = BitmapFactory.decodeStream(is);
        try {
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Creates subDir if needed and returns a File named suffix + local time in yyyyMMdd_HHmmss +
     * extension. Only the folder is created, not the file. Two calls within the same second return
     * the same name.
     */
    public static File createTimestampedFile(String subDir, String suffix, String extension) {
        File out = new File(subDir);
        out.mkdirs();
        return new File(out, suffix + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + extension);
    }

    /**
     * The message is used as it is; no placeholders in errorMessageTemplate are filled in.
     */
    public static void checkArgument(boolean b, String errorMessageTemplate) {
        if (!b) {
            throw new IllegalArgumentException(errorMessageTemplate);
        }
    }

    /**
     * glGetError reports one recorded error per call, so the loop runs until GL_NO_ERROR. This
     * leaves no older error to confuse the next check.
     */
    public static void clearGlErrors(String tag) {
        while (GLES20.glGetError() != GLES20.GL_NO_ERROR) {
        }
    }

    /**
     * Standard sRGB decoding for a component in 0..1. Values up to 0.04045 use the linear part.
     * Example: 0.5 gives ((0.5 + 0.055) / 1.055)^2.4, about 0.214.
     */
    public static float srgbToLinear(float s) {
        if (s <= 0.04045f) {
            return s / 12.92f;
        }
        return (float) Math.pow((0.055f + s) / 1.055f, 2.4000000953674316d);
    }

    /**
     * Inverse of srgbToLinear, with the linear part up to 0.0031308. Example: 0.5 gives 1.055 *
     * 0.5^(1/2.4) - 0.055, about 0.735.
     */
    public static float linearToSrgb(float l) {
        if (l <= 0.0031308f) {
            return l * 12.92f;
        }
        return (float) ((1.055f * Math.pow(l, 0.4166666567325592d)) - 0.055f);
    }

    /**
     * Returns a compiled shader handle, or 0 when creating or compiling the shader fails. A shader
     * that fails to compile is deleted, so a nonzero result is the only handle the caller must
     * later free.
     */
    public static int compileShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        if (shader != 0) {
            GLES20.glShaderSource(shader, source);
            GLES20.glCompileShader(shader);
            int[] compileStatus = new int[1];
            GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compileStatus, 0);
            if (compileStatus[0] == 0) {
                GLES20.glGetShaderInfoLog(shader);
                GLES20.glDeleteShader(shader);
                return 0;
            }
        }
        return shader;
    }

    /**
     * Uploads bitmap into a new 2D texture with linear filtering and clamp-to-edge wrapping, and
     * returns its id, or 0 on failure. When imageSize has at least two slots, they receive width
     * and height.
     */
    public static int loadTexture(Bitmap bitmap, int[] imageSize) {
        int[] textureIds = new int[1];
        GLES20.glGenTextures(1, textureIds, 0);
        if (textureIds[0] == 0) {
            return 0;
        }
        if (bitmap == null) {
            // The texture id was already generated, so it is deleted here to avoid leaving an
            // empty texture behind.
            GLES20.glDeleteTextures(1, textureIds, 0);
            return 0;
        }
        if (imageSize != null && imageSize.length >= 2) {
            imageSize[0] = bitmap.getWidth();
            imageSize[1] = bitmap.getHeight();
        }
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[0]);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        // The bitmap is recycled after upload, so the caller must not draw or read it afterwards.
        // Texture unit binding is then reset to 0.
        bitmap.recycle();
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        return textureIds[0];
    }

    /**
     * Uploads tightly packed 8-bit RGBA bytes as a texture and returns its id, or 0 when no id
     * could be generated.
     */
    public static int createTextureFromBytes(byte[] bytes, int width, int height) {
        // Example: a 2 by 3 image needs 2 * 4 * 3 = 24 bytes. Any other length throws.
        if (bytes.length != ((width * 4) * height)) {
            throw new RuntimeException("Illegal byte array");
        }
        ByteBuffer bb = ByteBuffer.wrap(bytes);
        if (bb.array().length != ((width * 4) * height)) {
            throw new RuntimeException("Illegal byte array");
        }
        int texture = 0;
        int[] textureIds = new int[1];
        GLES20.glGenTextures(1, textureIds, 0);
        if (textureIds[0] != 0) {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[0]);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, bb);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
            texture = textureIds[0];
        }
        return texture;
    }

    /**
     * Does nothing for texture 0. Otherwise it activates unit target (a GL_TEXTUREn constant),
     * binds the texture there, and sets the sampler uniform at location parameter to func, which
     * must be the matching unit index n.
     */
    public static void bindTextureUnit(int texture, int target, int parameter, int func) {
        if (texture != 0) {
            GLES20.glActiveTexture(target);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
            GLES20.glUniform1i(parameter, func);
        }
    }

    /**
     * Reads a text asset with the platform default charset. Returns null if the asset cannot be
     * opened or read.
     */
    public static String readAssetText(Context activity, String fileName) {
        InputStream in = null;
        try {
            in = activity.getResources().getAssets().open(fileName);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (in == null) {
            return null;
        }
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            StringBuilder sb = new StringBuilder();
            while (true) {
                String readLine = reader.readLine();
                if (readLine == null) {
                    break;
                }
                sb.append(readLine);
                // Every line gets "\n", so "\r\n" endings become "\n" and the result ends with a
                // newline even when the file did not.
                sb.append("\n");
            }
            reader.close();
            return sb.toString();
        } catch (IOException e2) {
            e2.printStackTrace();
            return null;
        }
    }

    public static boolean isMediaStoreUri(Uri uri) {
        // True only for content URIs whose authority is exactly "media". A null URI gives false.
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    /**
     * Alternates characters, starting with a. Example: "ace" and "bd" give "abcde".
     */
    public static String interleaveStrings(String a, String b) {
        // a must be as long as b or exactly one character longer; any other lengths throw.
        if (a.length() - b.length() < 0 || a.length() - b.length() > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        StringBuilder sb = new StringBuilder(a.length() + b.length());
        for (int i = 0; i < a.length(); i++) {
            sb.append(a.charAt(i));
            if (b.length() > i) {
                sb.append(b.charAt(i));
            }
        }
        return sb.toString();
    }

    public static boolean isMiniKindSize(int width, int height) {
        // Integer.MIN_VALUE counts as an unknown size and gives false. Otherwise both sides must
        // fit within 512 by 384.
        return width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384;
    }

    /**
     * Blends two ARGB colors, with alpha blended directly and RGB blended in linear light.
     * Example: fraction 0.5 from 0xFF000000 to 0xFFFFFFFF gives linear 0.5, which maps back to
     * about 0.735 * 255 = 187.5, rounded to 188, so the result is 0xFFBCBCBC.
     */
    public static int interpolateColor(float fraction, int startValue, int endValue) {
        if (startValue == endValue) {
            return startValue;
        }
        // The mask after each shift isolates one byte, so the sign of the int does not leak into
        // the channel values.
        float startA = ((float) ((startValue >> 24) & 255)) / 255.0f;
        float startR = srgbToLinear(((float) ((startValue >> 16) & 255)) / 255.0f);
        float startG = srgbToLinear(((float) ((startValue >> 8) & 255)) / 255.0f);
        float startB = srgbToLinear(((float) (startValue & 255)) / 255.0f);
        float endR = srgbToLinear(((float) ((endValue >> 16) & 255)) / 255.0f);
        float endG = srgbToLinear(((float) ((endValue >> 8) & 255)) / 255.0f);
        float endB = srgbToLinear(((float) (endValue & 255)) / 255.0f);
        float endA = ((float) ((endValue >> 24) & 255)) / 255.0f;
        float a = (endA - startA) * fraction + startA;
        float r = (endR - startR) * fraction + startR;
        float g = (endG - startG) * fraction + startG;
        float b = (endB - startB) * fraction + startB;
        float red = linearToSrgb(r) * 255.0f;
        float green = linearToSrgb(g) * 255.0f;
        float blue = linearToSrgb(b) * 255.0f;
        // Shifting the rounded alpha by 24 can set the sign bit, which is how an ARGB int with
        // alpha 255 is normally stored.
        return (Math.round(a * 255.0f) << 24) | (Math.round(red) << 16) | (Math.round(green) << 8) | Math.round(blue);
    }

    /**
     * Loads animation resource id and starts it on view after clearing any running animation.
     */
    public static void startViewAnimation(View view, Context context, int id, int visibility) {
        view.clearAnimation();
        Animation anim = AnimationUtils.loadAnimation(context, id);
        // Visibility is set before the animation starts, so an animation on a view being shown
        // runs with the view already visible.
        view.setVisibility(visibility);
        view.startAnimation(anim);
    }
}
