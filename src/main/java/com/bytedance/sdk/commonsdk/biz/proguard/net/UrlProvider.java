/*
 * Picks the real-time or the log address list from the manager's URI config and appends aid,
 * device_id and device_platform=android to each address. buildUris gives exactly what getSendUris
 * gives.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.net;

import android.net.Uri;

import com.bytedance.sdk.commonsdk.biz.proguard.engine.EventManager;

import org.json.JSONObject;

/**
 * The addresses packs are posted to, each with the app and device ids of the header as query
 * parameters: the log addresses, or the real-time ones.
 */
public class UrlProvider {

    public static String[] getSendUris(EventManager manager, JSONObject header, boolean realTime) {
        return withIds(realTime ? manager.getUriConfig().getRealUris() : manager.getUriConfig().getAppLogUrls(), header);
    }

    public static String[] buildUris(EventManager manager, JSONObject header, boolean realTime) {
        return getSendUris(manager, header, realTime);
    }

    private static String[] withIds(String[] uris, JSONObject header) {
        if (uris == null) {
            // A missing list yields an empty array, for which SendSupport.send returns -1.
            return new String[0];
        }
        String[] out = new String[uris.length];
        for (int i = 0; i < uris.length; i++) {
            out[i] = Uri.parse(uris[i]).buildUpon()
                    .appendQueryParameter("aid", header.optString("aid"))
                    .appendQueryParameter("device_id", header.optString("device_id"))
                    .appendQueryParameter("device_platform", "android")
                    .build().toString();
        }
        return out;
    }
}
