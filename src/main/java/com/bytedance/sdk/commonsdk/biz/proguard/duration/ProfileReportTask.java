/*
 * Sends a profile JSON body to a URL from whatever thread runs it, then posts the outcome to the
 * main thread: ReportResultTask with 0 when the network is unavailable, ReportSuccessTask after
 * the request, or ReportResultTask with 1 after any failure.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.duration;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.bdtracker.i4;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ProfileReportTask implements Runnable {
    public final String apiKey;
    public final JSONObject body;
    public final com.bytedance.sdk.commonsdk.biz.proguard.profile.ProfileConfig config;
    public final SdkContext client;
    public final Context context;
    /**
     * Bound to the main looper, so every result task runs on the main thread whichever thread
     * calls run.
     */
    public final static Handler mainHandler = new Handler(Looper.getMainLooper());
    public final String url;

    public ProfileReportTask(SdkContext client, String url, String apiKey,
                             JSONObject body, com.bytedance.sdk.commonsdk.biz.proguard.profile.ProfileConfig config,
                             Context context) {
        this.client = client;
        this.url = url;
        this.apiKey = apiKey;
        this.body = body;
        this.config = config;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            if (!i4.isNetworkAvailable(context)) {
                // Returns without trying the request, so no failure is logged in this case.
                mainHandler.post(new ReportResultTask(this, 0));
                return;
            }
            Map<String, String> headers = new HashMap<>();
            headers.put("Content-Type", "application/json");
            headers.put("X-APIKEY", apiKey);

            client.getNetClient().request((byte) 1, url, body, headers, (byte) 0, false, 60000);
            // Success is posted whenever request returns without throwing; its return value is not
            // inspected.
            mainHandler.post(new ReportSuccessTask(this));
        } catch (Throwable e) {
            client.logger.logWithException(9, "Report profile failed", e);
            mainHandler.post(new ReportResultTask(this, 1));
        }
    }
}
