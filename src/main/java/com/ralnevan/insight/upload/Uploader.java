package com.ralnevan.insight.upload;

import android.text.TextUtils;

import com.ralnevan.insight.CrashReporter;
import com.ralnevan.insight.Npth;
import com.bytedance.sdk.commonsdk.biz.proguard.crash.SdkRuntime;
import com.bytedance.sdk.commonsdk.biz.proguard.diagnostics.DebugLog;
import com.bytedance.sdk.commonsdk.biz.proguard.network2.HttpClient;
import com.bytedance.sdk.commonsdk.biz.proguard.network2.PayloadEncryptor;
import com.bytedance.sdk.commonsdk.biz.proguard.network2.UploadResponse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.Deflater;
import java.util.zip.GZIPOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class Uploader {
    /**
     * When set, sendRequest passes every URL and body through it before posting.
     */
    public static PayloadEncryptor interceptor;
    public static boolean enabled;


    public static void setInterceptor(PayloadEncryptor interceptor) {
        Uploader.interceptor = interceptor;
    }

    public enum NetworkType {
        NONE(0),
        MOBILE(1),
        MOBILE_2G(2),
        MOBILE_3G(3),
        WIFI(4),
        MOBILE_4G(5),
        MOBILE_5G(6),
        WIFI_24GHZ(7),
        WIFI_5GHZ(8),
        MOBILE_3G_H(9),
        MOBILE_3G_HP(10);
        public final int code;

        NetworkType(int code) {
            this.code = code;
        }
    }

    public enum CompressType {
        NONE(0),
        GZIP(1),
        DEFLATER(2);
        public final int code;

        CompressType(int code) {
            this.code = code;
        }
    }

    public static UploadResponse uploadData(final long maxSize, String urlStr, byte[] data,
                                            CompressType compressType, String contentType,
                                            boolean encrypt) throws IOException {
        return uploadDataWithOptions(maxSize, urlStr, data, compressType, contentType, encrypt, false);
    }
    public static UploadResponse uploadDataWithOptions(final long maxSize, String urlStr, byte[] data,
                                            CompressType compressType, String contentType,
                                            boolean encrypt, boolean aidCallback) throws IOException {
        // Checked first, so a stopped uploader neither compresses nor encrypts.
        if (Npth.isStopUpload()) {
            return new UploadResponse(201);
        }
        if (urlStr == null) {
            return new UploadResponse(201);
        }
        if (data == null) {
            data = new byte[0];
        }
        String contentEncoding = null;
        final int len = data.length;
        // Only bodies longer than 128 bytes are compressed. A 100-byte body stays raw and gets no
        // Content-Encoding header, even with GZIP requested.
        if (CompressType.GZIP == compressType && len > 128) {
            data = gzip(data);
            contentEncoding = "gzip";
        } else if (CompressType.DEFLATER == compressType && len > 128) {
            data = deflate(data);
            contentEncoding = "deflate";
        }
        // gzip returns null when writing fails, and then nothing is sent. deflate never returns
        // null.
        if (data == null) {
            return new UploadResponse(202);
        }
        if (encrypt) {
            byte[] encrypted = SdkRuntime.getConfigManager().getEncryptImpl().transform(data);
            // If the encryptor returns null, the plain bytes go out with the original URL and
            // content type. The encrypted argument below still follows the encrypt flag.
            if (encrypted != null) {
                data = encrypted;
                // A malformed URL throws MalformedURLException out of this method.
                // uploadJsonString turns that into a 207 response.
                URL url = new URL(urlStr);
                String query = url.getQuery();
                // Without a query, "?" is appended unless already present; with one, "&" is used.
                // "/p" becomes "/p?tt_data=a" and "/p?x=1" becomes "/p?x=1&tt_data=a".
                if (TextUtils.isEmpty(query)) {
                    if (!urlStr.endsWith("?")) {
                        urlStr = urlStr + "?";
                    }
                } else {
                    if (!urlStr.endsWith("&")) {
                        urlStr = urlStr + "&";
                    }
                }
                // mark the payload as encrypted for the server
                urlStr = urlStr + "tt_data=a";
                // The content type changes together with the tt_data query marker, so both only
                // appear when encryption returned bytes.
                contentType = "application/octet-stream;tt-data=a";
            }
            return postRequest(urlStr, data, contentType, contentEncoding, "POST", true, true, aidCallback);
        } else {
            return postRequest(urlStr, data, contentType, contentEncoding, "POST", true, false, aidCallback);
        }
    }

    public static UploadResponse uploadJson(String url, String body) {
        // The third argument is the encrypt flag. isGzipEnabled always returns true, so JSON sent
        // this way always requests encryption.
        return uploadJsonString(url, body, isGzipEnabled(), false);
    }
    public static UploadResponse uploadJsonWithFlag(String url, String body, boolean aidCallback) {
        return uploadJsonString(url, body, isAllowed(), aidCallback);
    }

    public static UploadResponse uploadDumpFiles(String url, String body, File... path) {
        return uploadDumpFilesRaw(url, body, path);
    }

    public static UploadResponse uploadJsonString(String urlStr, String body, boolean encrypt, boolean aidCallback) {
        try {
            // An empty body or URL returns 201 without sending. Any throwable from the upload is
            // caught and returned as 207.
            if (TextUtils.isEmpty(body) || TextUtils.isEmpty(urlStr)) return new UploadResponse(201);
            return uploadDataWithOptions(2 * 1024 * 1024L, urlStr, body.getBytes(), CompressType.GZIP, "application/json; charset=utf-8", encrypt, aidCallback);
        } catch (Throwable e) {
            DebugLog.logThrowable(e);
            return new UploadResponse(207, e);
        }
    }

    public static boolean isGzipEnabled() {
        return true;
    }

    public static boolean isAllowed() {
        return true;
    }


    public static UploadResponse postRequest(String urlStr, byte[] bytes, String contentType,
                                              String contentEncoding, String reqType, boolean retry, boolean encrypted, boolean aidCallback) {
        return sendRequest(urlStr, bytes, contentType, contentEncoding, reqType, retry, encrypted, aidCallback);
    }

    public static UploadResponse sendRequest(String urlStr, byte[] bytes, String contentType,
                                              String contentEncoding, String reqType, boolean retry, boolean encrypted, boolean aidCallback) {
        try {
            if (interceptor != null) {
                try {
                    // The interceptor may rewrite the URL before headers are built. If it throws,
                    // the original URL is kept.
                    urlStr = interceptor.encryptPayload(urlStr, bytes);
                } catch (Throwable ignored) {
                }
            }
            final Map<String, String> headers = new HashMap<>();
            if (contentType != null) {
                headers.put("Content-Type", contentType);
            }
            if (contentEncoding != null) {
                headers.put("Content-Encoding", contentEncoding);
            }
            headers.put("Accept-Encoding", "gzip");
            // The aid header is added only when asked and the current aid is non-empty. The token
            // header is only ever added alongside it.
            if (aidCallback) {
                String curAid = CrashReporter.getCurrentAid();
                if (!TextUtils.isEmpty(curAid)) {
                    headers.put("aid", curAid);

                    String authToken = CrashReporter.getAuthToken(curAid);
                    if (!TextUtils.isEmpty(authToken)) {
                        headers.put("x-auth-token", authToken);

                    }

                }
            }

            byte[] respBytes = SdkRuntime.getHttpClient().sendPost(urlStr, bytes, headers).getBody();

            // Every response body is wrapped with code 204. The HTTP status is not inspected here,
            // and any throwable becomes 207 carrying the exception.
            return noContentResult(respBytes);
        } catch (Throwable e) {
            DebugLog.reportThrowable(e);
            return new UploadResponse(207, e);
        }
    }

    public static UploadResponse noContentResult(byte[] respBytes) {
        return new UploadResponse(204, respBytes);
    }


    public static String appendQuery(String urlStr, String encodedQuery) {

        try {
            URL url = new URL(urlStr);
            String query = url.getQuery();
            if (TextUtils.isEmpty(query)) {
                if (!urlStr.endsWith("?")) {
                    urlStr = urlStr + "?";
                }
            } else {
                if (!urlStr.endsWith("&")) {
                    urlStr = urlStr + "&";
                }
            }
            // On a malformed URL the exception is swallowed before any change, so the input is
            // returned unchanged.
            urlStr = urlStr + encodedQuery;
        } catch (Throwable ignored) {
        }
        return urlStr;
    }



    public static String getAlogUrl() {
        return SdkRuntime.getConfigManager().getAlogUploadUrl();
    }

    public static boolean uploadLogFiles(String urlPart, String aid, String deviceId, String processName, List<String> filePaths) {
        if (Npth.isStopUpload()) return false;
        try {
            Map<String, String> params = new HashMap<>();
            params.put("aid", aid);
            String authToken = CrashReporter.getAuthToken(aid);
            if (!TextUtils.isEmpty(authToken)) {
                params.put("x-auth-token", authToken);
            }
            HttpClient client = SdkRuntime.createRequest(urlPart, "UTF-8", params, false);
            client.writeCache("aid", aid);
            client.writeCache("device_id", deviceId);
            client.writeCache("os", "Android");
            client.writeCache("process_name", processName);
            for (String filePath : filePaths) {
                File f = new File(filePath);
                // Paths that no longer exist are skipped silently rather than failing the whole
                // upload.
                if (!f.exists()) {
                    continue;
                }
                Map<String, String> query = new HashMap<>();
                query.put("logtype", "alog");
                query.put("scene", "崩溃");
                client.uploadFile(
                        f.getName(), f,
                        query
                        );
            }
            String resp = client.readCache();
            try {
                JSONObject json = new JSONObject(resp);
                // Success means the response parses as JSON with errno equal to 200. Unparsable
                // text or a missing errno gives false.
                return json.optInt("errno", -1) == 200;
            } catch (JSONException e) {
            }
            return false;
        } catch (IOException e) {
            e.printStackTrace();

        }
        return false;
    }

    public static byte[] uploadForResult(String url, Map<String, String> params, byte[] data) {
        try {
            UploadResponse response = uploadData(
                    2 * 1024 * 1024L,
                    buildUrl(url, params),
                    data,
                    CompressType.GZIP,
                    "application/json; charset=utf-8",
                    false
            );
            return response.getData();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Null is returned only on IOException; otherwise the response data is passed through as
        // is.
        return null;

    }

    public static String buildUrl(String url, Map params) {
        // Null or empty params, or a digits-only url, return the url unchanged.
        if (TextUtils.isDigitsOnly(url) || params == null || params.isEmpty()) {
            return url;
        }
        StringBuilder builder = new StringBuilder(url);
        if (!url.contains("?")) {
            builder.append("?");
        }
        try {
            for (Object obj : params.entrySet()) {
                Map.Entry entry = (Map.Entry) obj;
                // Entries with null values are dropped. Keys and values are URL-encoded as UTF-8,
                // so {"a":"b c"} on "/p" yields "/p?a=b+c".
                if (entry.getValue() == null) {
                    continue;
                }
                // When url already holds a query, "&" goes before the first pair as well.
                if (!builder.toString().endsWith("?")) {
                    builder.append("&");
                }
                builder.append(urlEncode(entry.getKey().toString(), "UTF-8"));
                builder.append("=");
                builder.append(urlEncode(entry.getValue().toString(), "UTF-8"));
            }
        } catch (Exception e) {
            // Any failure while encoding returns the original url without parameters.
            return url;
        }
        return builder.toString();
    }

    public static String urlEncode(String content, String encoding) {
        try {
            // A null encoding falls back to UTF-8. An unsupported one surfaces as
            // IllegalArgumentException.
            return URLEncoder.encode(content, encoding != null ? encoding : "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static UploadResponse uploadDumpFilesRaw(String urlStr, String body, File... path) {
        if (Npth.isStopUpload()) return new UploadResponse(201);
        try {
            String newUrlStr = appendQuery(urlStr, "have_dump=true&encrypt=true");
            HttpClient client = SdkRuntime.createRequest(newUrlStr, "UTF-8", null, true);
            client.post("json", body, true);
            client.uploadFiles("file", path);

            String resp = client.readCache();
            try {
                JSONObject json = new JSONObject(resp);
                // Code 0 carries either the parsed JSON or the parse exception. Only IOException
                // maps to 207.
                return new UploadResponse(0, json);
            } catch (JSONException e) {
                return new UploadResponse(0, e);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return new UploadResponse(207);
        }
    }

    public static byte[] gzip(byte[] bytes) throws IOException {
        ByteArrayOutputStream os = new ByteArrayOutputStream(8192);
        GZIPOutputStream gos = new GZIPOutputStream(os);
        try {
            gos.write(bytes);
        } catch (Throwable e) {
            try {
                DebugLog.logThrowable(e);
            } finally {
                gos.close();
            }
            return null;
        }
        // close() writes the gzip trailer, so the bytes must be read only after it; reading
        // earlier would give a truncated stream.
        gos.close();
        return os.toByteArray();
    }

    public static byte[] deflate(byte[] bytes) {
        ByteArrayOutputStream os = new ByteArrayOutputStream(8192);
        Deflater def = new Deflater();
        def.setInput(bytes);
        def.finish();
        byte[] buf = new byte[8192];
        // Output is drained in 8192-byte chunks until the deflater reports finished. end() then
        // releases its native state.
        while (!def.finished()) {
            int n = def.deflate(buf);
            os.write(buf, 0, n);
        }
        def.end();
        return os.toByteArray();
    }

    public static String getLaunchCrashUrl() {
        return SdkRuntime.getConfigManager().getLaunchCrashUploadUrl();
    }

    public static String getExceptionUrl() {
        return SdkRuntime.getConfigManager().getExceptionUploadUrl();
    }

    public static String getJavaCrashUrl() {
        return SdkRuntime.getConfigManager().getJavaCrashUploadUrl();
    }

    public static String getNativeCrashUrl() {
        return SdkRuntime.getConfigManager().getNativeCrashUploadUrl();
    }

    public static boolean uploadCustomFiles(String urlPart, String uuid, File... file) {
        try {
            String aid = SdkRuntime.getCommonInfo().getAid();
            Map<String, String> params = new HashMap<>();
            params.put("aid", aid);
            String authToken = CrashReporter.getAuthToken(aid);
            if (!TextUtils.isEmpty(authToken)) {
                params.put("x-auth-token", authToken);
            }
            HttpClient client = SdkRuntime.createRequest(urlPart, "UTF-8", params, false);
            client.writeCache("aid", aid);
            client.writeCache("device_id", SdkRuntime.getCommonInfo().getDeviceId());
            client.writeCache("os", "Android");

            Map<String, String> query = new HashMap<>();
            query.put("logtype", "custom");
            query.put("scene", "crash");
            query.put("event_time", String.valueOf(System.currentTimeMillis()));
            query.put("uuid", uuid);
            client.postFiles("CustomFile.zip", query, file);
            // The response content is not checked. True only means no IOException was thrown.
            client.readCache();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
