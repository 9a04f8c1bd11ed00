/*
 * Runs HTTP GET and POST calls on a shared thread pool and hands the parsed result to a
 * ResultCallback on the main thread. Both request methods build a connection through
 * createConnectionSafe, read a 200 response as UTF-8 text, parse it with Gson into the given class
 * and post it with CallbackPoster. Any other status code, and any thrown exception, is posted as
 * an error instead. createConnection sets headers and 30-second timeouts and writes the POST body;
 * sneakyThrow lets the Runnables call it without declaring IOException.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.http2;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.text.TextUtils;

import com.tiamosu.fly.integration.gson.GsonFactory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.io.UnsupportedEncodingException;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpUtils {

    /**
     * One cached pool serves every request: an idle thread is reused, otherwise a new one is
     * created. Each request method returns at once, before the network call runs.
     */
    public static ExecutorService executor = Executors.newCachedThreadPool();

    public static <T> void requestGet(Context context, String url, Map<String, Object> params, Class<T> tClass, ResultCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    // The params map is passed in the headers slot, so its entries become request
                    // headers, not a query string. An empty body and false for output mean nothing
                    // is written and the method stays unset until the next line.
                    connection = createConnectionSafe(new URL(url), "", params, false);
                    connection.setRequestMethod("GET");
                    if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        InputStream inputStream = connection.getInputStream();
                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                        String line = null;
                        StringBuffer stringBuffer = new StringBuffer();
                        // readLine strips line breaks, so a multi-line response is joined into one
                        // string without newlines, which is harmless for JSON.
                        while ((line = bufferedReader.readLine()) != null) {
                            stringBuffer.append(line);
                        }
                        bufferedReader.close();
                        inputStream.close();
                        CallbackPoster<T> poster = new CallbackPoster<>(context, callback);
                        // A parse failure throws here, after the poster exists, and is routed by
                        // the catch block to onError instead of onSuccess.
                        T result = GsonFactory.getGson().fromJson(stringBuffer.toString(), tClass);
                        poster.postSuccess(result);
                    } else {
                        if (callback != null) {
                            new CallbackPoster<>(context, callback).postError(new NetworkErrorException("response err code:" + connection.getResponseCode()));
                        }
                    }
                } catch (Exception e) {
                    if (callback != null) {
                        new CallbackPoster<>(context, callback).postError(e);
                    }
                } finally {
                    // Runs on every path, success, bad status or exception, so the connection is
                    // always released.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        });

    }

    public static <T> void requestPost(Context context, String url, Map<String, Object> headers, Map<String, Object> params, Class<T> tClass, ResultCallback callback) {
        // Builds a form-style body on the calling thread before the task is queued. Keys are
        // appended raw and values URL-encoded, then the trailing ampersand is removed; for
        // example, {a: "x y", b: 1} gives "a=x+y&b=1". A null params map throws
        // NullPointerException here, on the caller's thread.
        StringBuffer stringBuffer = new StringBuffer();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            stringBuffer.append(entry.getKey()).append("=").append(encodeValue(entry.getValue())).append("&");
        }
        // An empty map leaves the buffer empty, so this is skipped and createConnection writes no
        // body.
        if (stringBuffer.length() > 0) {
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        }
        executor.execute(new Runnable() {

            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    connection = createConnectionSafe(new URL(url), stringBuffer.toString(), headers, true);
                    if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        InputStream inputStream = connection.getInputStream();
                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                        String line = null;
                        StringBuffer dataBuffer = new StringBuffer();
                        while ((line = bufferedReader.readLine()) != null) {
                            dataBuffer.append(line);
                        }
                        bufferedReader.close();
                        inputStream.close();
                        new CallbackPoster<T>(context, callback).postSuccess(GsonFactory.getGson().fromJson(dataBuffer.toString(), tClass));
                    } else {
                        new CallbackPoster<>(context, callback).postError(new NetworkErrorException("response err code:" + connection.getResponseCode()));
                    }

                } catch (Exception e) {
                    if (callback != null) {
                        new CallbackPoster<>(context, callback).postError(e);
                    }
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        });
    }


    public static HttpURLConnection createConnection(URL url, String body, Map<String, Object> headers, boolean addBody) throws IOException {

        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // Set before the header loop, so a headers entry with the same key replaces this default
        // value.
        connection.setRequestProperty("Content-type", "application/json");
        if (headers != null) {
            for (Map.Entry<String, Object> entry : headers.entrySet()) {
                // Each header value is converted with toString, so a null value throws
                // NullPointerException before any request is sent.
                connection.setRequestProperty(entry.getKey(),
                        entry.getValue().toString());
            }
        }

        //设置连接超时时间
        connection.setConnectTimeout(30 * 1000);
        //设置读取返回数据的超时时间
        connection.setReadTimeout(30 * 1000);
        connection.setDoInput(true);
        if (addBody) {
            // The method is set before getOutputStream connects, after which it can't change.
            connection.setRequestMethod("POST");
            //设置是否输出
            connection.setDoOutput(true);
            //写入数据
            if (!TextUtils.isEmpty(body)) {
                // getOutputStream opens the connection. An empty or null body skips this step, so
                // no output stream is requested.
                PrintWriter printWriter = new PrintWriter(connection.getOutputStream());
                printWriter.write(body);
                printWriter.flush();
                printWriter.close();
            }
        }
        // For GET the connection is returned unopened, so the caller can still set the method;
        // getResponseCode then sends the request.
        return connection;
    }

    public static HttpURLConnection createConnectionSafe(URL url, String requestBody,
                                                         Map headers, boolean doOutput) {
        try {
            // Rethrowing through sneakyThrow keeps the original IOException type for the request
            // Runnables' catch (Exception) blocks, which post it to onError. An Error also passes
            // through unchanged but is not caught there.
            return createConnection(url, requestBody, headers, doOutput);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    private static String encodeValue(Object value) {
        try {
            // String.valueOf turns a null value into the text "null" before encoding; spaces
            // become "+".
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws E {
        // The cast to E is erased at runtime, so the original throwable is thrown unchanged. The
        // RuntimeException return type is never produced; it only lets callers write throw
        // sneakyThrow(e).
        throw (E) throwable;
    }


}
