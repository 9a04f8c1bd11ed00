/*
 * Sends a multipart/form-data POST over HttpURLConnection. MultipartWriter writes the body through
 * a stream that wraps the connection's output, gzip-compressed when requested. The constructor
 * opens and configures the connection, and readCache runs the superclass step before reading the
 * reply.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.network2;

import com.bytedance.apm.common.utility.NetworkUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class MultipartUploader extends MultipartWriter {
    public final HttpURLConnection connection;

    /**
     * All headers must be set before getOutputStream, because that call connects and
     * HttpURLConnection rejects header changes after connecting. Caller headers are applied after
     * the multipart Content-Type, so a caller Content-Type replaces it. The gzip Content-Encoding
     * is set last and wins over the map.
     */
    public MultipartUploader(String urlString, String charset, Map<String, String> map, boolean gzip) throws IOException {
        super(urlString, charset, map, gzip);
        URL url = new URL(urlString);
        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
        this.connection = httpURLConnection;
        NetworkUtils.setTimeouts(httpURLConnection);
        httpURLConnection.setUseCaches(false);
        httpURLConnection.setDoOutput(true);
        httpURLConnection.setDoInput(true);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + this.boundary);
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                httpURLConnection.setRequestProperty(entry.getKey(), entry.getValue());
            }
        }
        if (gzip) {
            httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
            this.secureStream = new GzipBodyStream(httpURLConnection.getOutputStream());
        } else {
            this.rawStream = new NonClosingDataStream(httpURLConnection.getOutputStream());
        }
    }

    // Finishes the request and returns the response body.
    @Override
    public String readCache() throws IOException {
        super.readCache();
        ArrayList<String> lines = new ArrayList<>();
        int responseCode = this.connection.getResponseCode();
        // Only 200 counts as success. Any other code, including 201 or 204, throws with the code
        // in the message.
        if (responseCode == HttpURLConnection.HTTP_OK) {
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(this.connection.getInputStream()));
            while (true) {
                String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
                lines.add(line);
            }
            bufferedReader.close();
            this.connection.disconnect();
            StringBuilder sb = new StringBuilder();
            Iterator<String> it = lines.iterator();
            while (it.hasNext()) {
                // Lines are joined with no separator, so a body of "a\nb" comes back as "ab".
                sb.append(it.next());
            }
            return sb.toString();
        }
        throw new IOException("Server returned non-OK status: " + responseCode);
    }
}
