/*
 * Describes one HTTPS GET call: a base URL, query parameters and request headers. appendQuery
 * encodes the parameters into the URL. execute opens the connection, reads the whole body as UTF-8
 * text and returns it with the status code in an HttpResponse. Both the stream and the connection
 * are released whether or not the call succeeds.
 */
package app.http;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import textutil.StringUtils;

import textutil.UrlUtils;

public final class HttpRequest {
    public final String url;
    /**
     * Stored by reference, not copied, so changes the caller makes later show up in the next
     * execute.
     */
    public final HashMap<String, String> params;
    /**
     * Starts empty; callers fill it before execute, which sends each entry as a request property.
     */
    public final HashMap<String, String> headers;

    public HttpRequest(HashMap<String, String> params, String url) {
        this.url = url;
        this.params = params;
        headers = new HashMap<>();
    }

    /**
     * Builds key=value pairs joined by &, URL-encoding only the values as UTF-8 and writing a null
     * value as an empty string. Pair order follows HashMap iteration, not insertion order. For
     * example, {q: "a b"} on /api gives /api?q=a+b.
     */
    public static String appendQuery(final HashMap<String, String> params, final String url) throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        Iterator<Map.Entry<String, String>> it = params.entrySet().iterator();
        Map.Entry<String, String> entry;

        if (it.hasNext()) {
            entry = it.next();
            sb.append(entry.getKey()).append("=");
            sb.append(entry.getValue() == null ? "" : URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        while (it.hasNext()) {
            entry = it.next();
            sb.append("&").append(entry.getKey()).append("=");
            sb.append(entry.getValue() == null ? "" : URLEncoder.encode(entry.getValue(), "UTF-8"));
        }

        String param = sb.toString();

        // With no parameters, the URL is returned unchanged.
        if (param.isEmpty()) {
            return url;
        }

        // A URL that already contains ? gets the pairs after an &, unless it already ends with
        // one.
        if (url.contains("?")) {
            if (!url.endsWith("&")) {
                param = "&" + param;
            }
            return UrlUtils.append(url, param);
        }
        return StringUtils.concat(url, "?", param);
    }

    /**
     * Any I/O failure is passed on after cleanup, and a URL that does not open an HTTPS connection
     * fails the cast.
     */
    public final HttpResponse execute() throws IOException {
        HttpsURLConnection connection = null;
        InputStream inputStream = null;
        try {
            String url = appendQuery(params, this.url);
            String message = "GET Request URL: " + url;
            // The full URL is logged only when verbose logging is enabled for that tag.
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", message, null);
            }
            connection = (HttpsURLConnection) new URL(url).openConnection();
            // Both connecting and reading time out after 10 seconds.
            connection.setReadTimeout(10000);
            connection.setConnectTimeout(10000);
            connection.setRequestMethod("GET");
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                connection.addRequestProperty(entry.getKey(), entry.getValue());
            }
            connection.connect();
            // The status is read first. HttpURLConnection's getInputStream throws for error
            // statuses, so such a response comes back as an IOException rather than an
            // HttpResponse.
            int statusCode = connection.getResponseCode();

            inputStream = connection.getInputStream();

            String res = null;
            if (inputStream != null) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                char[] buffer = new char[8192];
                StringBuilder responseBuilder = new StringBuilder();
                int readSize = 0;
                // Reads in chunks of 8192 characters until end of stream.
                while ((readSize = reader.read(buffer)) != -1) {
                    responseBuilder.append(buffer, 0, readSize);
                }
                res = responseBuilder.toString();
            }
            // The body stays null only if no stream was returned.
            return new HttpResponse(statusCode, res);
        } finally {
            // Runs on both success and failure, closing the stream before disconnecting.
            if (inputStream != null) {
                inputStream.close();
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
