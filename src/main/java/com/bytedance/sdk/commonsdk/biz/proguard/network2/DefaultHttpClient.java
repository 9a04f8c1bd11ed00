/*
 * Opens one HttpURLConnection per request, sets each params entry as a request header, writes the
 * body if there is one, and then reads the whole response into memory. Codes below 400 are read
 * from the normal stream and others from the error stream, so an HTTP error comes back as a code
 * with bytes rather than as an exception; network faults still throw.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.network2;

import com.bytedance.sdk.commonsdk.biz.proguard.http.HttpClient;
import com.bytedance.sdk.commonsdk.biz.proguard.http.HttpResponse;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/** The crash SDK's own HTTP client over HttpURLConnection. */
public class DefaultHttpClient implements HttpClient {
    @Override
    public HttpResponse post(String url, byte[] body, Map<String, String> params) throws Exception {
        return send("POST", url, body, params);
    }

    @Override
    public HttpResponse get(String url, Map<String, String> params) throws Exception {
        return send("GET", url, null, params);
    }

    private static HttpResponse send(String method, String url, byte[] body, Map<String, String> params) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(method);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                connection.setRequestProperty(entry.getKey(), entry.getValue());
            }
        }
        // GET passes a null body, so only POST turns on output.
        if (body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
        }
        int code = connection.getResponseCode();
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        try (InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            byte[] buffer = new byte[8192];
            int n;
            // The error stream can be null, in which case the response body is empty.
            while (in != null && (n = in.read(buffer)) > 0) {
                data.write(buffer, 0, n);
            }
        } finally {
            connection.disconnect();
        }
        return new HttpResponse(code, data.toByteArray());
    }
}
