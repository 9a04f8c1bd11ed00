/*
 * Builds a multipart/form-data body in memory, optionally gzip-compressed, and on readCache posts
 * it with its headers through the SDK HTTP client.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.network2;

import com.bytedance.sdk.commonsdk.biz.proguard.crash.SdkRuntime;
import com.bytedance.sdk.commonsdk.biz.proguard.device.CommonUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class MultipartRequest extends MultipartWriter {
    public final String url;
    public final ByteArrayOutputStream body = new ByteArrayOutputStream(8192);
    public final Map<String, String> headers = new HashMap();

    public MultipartRequest(String url, String body, Map<String, String> headers, boolean useGzip) throws IOException {
        super(url, body, headers, useGzip);
        this.url = url;
        if (headers != null && !headers.isEmpty()) {
            this.headers.putAll(headers);
        }

        // Caller headers are copied first, so this Content-Type replaces any caller value. The
        // boundary is already set because the super constructor ran first.
        this.headers.put("Content-Type", "multipart/form-data; boundary=" + this.boundary);
        // Exactly one of secureStream or rawStream is set, and either one writes into body.
        if (useGzip) {
            this.secureStream = new GzipBodyStream(this.body);
            this.headers.put("Content-Encoding", "gzip");
        } else {
            this.rawStream = new NonClosingDataStream(this.body);
        }

    }

    @Override
    public String readCache() throws IOException {
        super.readCache();
        byte[] result;
        try {
            // Bytes are read only after super.readCache() returns.
            result = SdkRuntime.getHttpClient().post(this.url, this.body.toByteArray(), this.headers).getBody();
            return new String(result);
        } catch (Throwable e) {
            return "error";
        } finally {
            CommonUtils.closeQuietly(this.body);
        }
    }
}
