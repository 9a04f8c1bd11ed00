/*
 * Callback contract for an enable check, install-state changes and stats events carrying JSON
 * arrays.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.device;

import android.content.Context;

import org.json.JSONArray;

public interface StatusListener {
    boolean isEnabled();

    void onInstallChanged(boolean installed, Context context);

    void onStatsEvent(String event, JSONArray data);
}
