/*
 * Sends the body as an HTTP POST on whatever thread runs the task, then posts the outcome to the
 * main thread: a SuccessTask when the send completes, or a PostResultTask carrying code 0 when
 * there is no network and code 1 when anything throws.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.applog.AppLog;
import com.bytedance.apm.common.utility.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Posts a JSON body to the given url and reports the result on the main thread.
 */
public class UploadTask implements Runnable {

    /**
     * This handler is created once, when the class loads, and is bound to the main looper, so each
     * result task runs on the UI thread after run returns.
     */
    public static final Handler mainHandler;

    public Context context;

    public final Observer2 listener;

    public String url, body, apiKey;

    static {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public UploadTask(String url, String apiKey, String content, Observer2 listener, Context appContext) {
        this.url = url;
        this.apiKey = apiKey;
        this.body = content;
        this.listener = listener;
        this.context = appContext;
    }

    @Override
    public void run() {
        try {
            // If isNetworkAvailable returns false, code 0 is posted and nothing is sent.
            if (!NetworkUtils.isNetworkAvailable(context)) {
                mainHandler.post(new PostResultTask(this, 0));
                return;
            }
            Map<String, String> headers = new HashMap<>();
            headers.put("Content-Type", "application/json");
            headers.put("X-APIKEY", apiKey);
            // The body is converted with the platform default charset, and a null body throws
            // here, which is reported as code 1.
            AppLog.getNetClient().post(url, body.getBytes(), headers);
            mainHandler.post(new SuccessTask(this));
        } catch (Throwable e) {
            e.printStackTrace();
            mainHandler.post(new PostResultTask(this, 1));
        }
    }
}
