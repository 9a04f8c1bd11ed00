/*
 * Builds a multipart form-data body part by part on one of two output streams, chosen by
 * useSecureStream. Each part begins with "--", the boundary, its headers and a blank line, then
 * the content and a trailing CRLF. readCache writes the closing delimiter and closes the stream,
 * so it must be called last. Neither stream is assigned here; the selected one must be set before
 * any part is written. The raw stream is flushed after each file part.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.network2;

import com.bytedance.sdk.commonsdk.biz.proguard.crash.SdkRuntime;
import com.bytedance.sdk.commonsdk.biz.proguard.diagnostics.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Map;

public abstract class MultipartWriter implements HttpClient {

    public String charset;
    public final String boundary;

    public GzipBodyStream secureStream;
    public NonClosingDataStream rawStream;
    public boolean useSecureStream;

    public MultipartWriter(String url, String charset, Map<String, String> map,
                           boolean isUsingHashedEndpoint) {
        this.charset = charset;
        this.useSecureStream = isUsingHashedEndpoint;
        // The boundary is built from the current time in milliseconds, so writers created in
        // different milliseconds get different boundaries.
        this.boundary = "AAA" + System.currentTimeMillis() + "AAA";
    }

    @Override
    public void postFiles(String paramName, Map<String, String> header, File... files) throws IOException {
        StringBuilder chunk = new StringBuilder();
        chunk.append("--").append(boundary).append("\r\n");
        chunk.append("Content-Disposition: form-data; name=\"" + paramName + "\"; filename=\"" + paramName + "\"");
        if (header != null) {
            for (Map.Entry<String, String> entry : header.entrySet()) {
                chunk.append("; ").append(entry.getKey()).append("=\"").append(entry.getValue()).append("\"");
            }
        }
        chunk.append("\r\n");
        chunk.append("Content-Transfer-Encoding: binary").append("\r\n");
        chunk.append("\r\n");

        if (useSecureStream) {
            secureStream.write(chunk.toString().getBytes());
        } else {
            rawStream.write(chunk.toString().getBytes());
        }

        FileUtils.writeFiles(useSecureStream ? secureStream : rawStream, files);

        if (useSecureStream) {
            secureStream.write("\r\n".getBytes());
        } else {
            rawStream.write("\r\n".getBytes());
            rawStream.flush();
        }
    }

    @Override
    public void uploadFile(String paramsName, File file, Map<String, String> header) throws IOException {
        String fileName = file.getName();
        StringBuilder chunk = new StringBuilder();
        chunk.append("--").append(boundary).append("\r\n");
        chunk.append("Content-Disposition: form-data; name=\"" + paramsName + "\"; filename=\"" + fileName + "\"");
        // Unlike postFiles, this loop reads header without a null check, so callers must pass a
        // map.
        for (Map.Entry<String, String> entry : header.entrySet()) {
            chunk.append("; ").append(entry.getKey()).append("=\"").append(entry.getValue()).append("\"");
        }
        chunk.append("\r\n");
        chunk.append("Content-Transfer-Encoding: binary").append("\r\n");
        chunk.append("\r\n");
        if (useSecureStream) {
            secureStream.write(chunk.toString().getBytes());
        } else {
            rawStream.write(chunk.toString().getBytes());
        }

        // Copies the file into the selected stream in reads of up to 8192 bytes.
        FileInputStream fis = new FileInputStream(file);
        byte[] data = new byte[8192];
        int length;

        while ((length = fis.read(data)) != -1) {
            if (useSecureStream) {
                secureStream.write(data, 0, length);
            } else {
                rawStream.write(data, 0, length);
            }
        }
        fis.close();
        if (useSecureStream) {
            secureStream.write("\r\n".getBytes());
        } else {
            rawStream.write("\r\n".getBytes());
            rawStream.flush();
        }
    }

    @Override
    public void uploadFiles(String paramsName, File... files) throws IOException {
        postFiles(paramsName, null, files);
    }

    @Override
    public void post(String key, String value, boolean stringResource) {
        StringBuilder chunk = new StringBuilder();
        chunk.append("--").append(boundary).append("\r\n");
        chunk.append("Content-Disposition: form-data; name=\"" + key + "\"");
        chunk.append("\r\n");
        chunk.append("Content-Type: text/plain; charset=").append(charset).append("\r\n");
        chunk.append("\r\n");
        try {
            if (useSecureStream) {
                secureStream.write(chunk.toString().getBytes());
            } else {
                rawStream.write(chunk.toString().getBytes());
            }
        } catch (IOException ignore) {
        }
        byte[] post = value.getBytes();
        if (stringResource) {
            post = SdkRuntime.getConfigManager().getEncryptImpl().transform(post);
        }
        try {
            if (useSecureStream) {
                secureStream.write(post);
                secureStream.write("\r\n".getBytes());
            } else {
                rawStream.write(post);
                rawStream.write("\r\n".getBytes());
            }
        } catch (IOException ignore) {
        }
    }

    @Override
    public String readCache() throws IOException {
        // Closing delimiter after the last part. The secure stream is finished before it is
        // closed. Both branches return an empty string.
        byte[] end = ("\r\n--" + boundary + "--\r\n").getBytes();
        if (useSecureStream) {
            secureStream.write(end);
            secureStream.finishStream();
            secureStream.closeStream();
            return "";

        } else {
            rawStream.write(end);
            rawStream.flush();
            rawStream.closeStream();
            return "";

        }
    }

    @Override
    public void writeCache(String key, String value) {
        // Writes a plain text part without the encrypt transform.
        post(key, value, false);
    }
}
