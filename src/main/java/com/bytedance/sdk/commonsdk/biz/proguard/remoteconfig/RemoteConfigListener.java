/*
 * Callback contract with five notifications: loaded IDs, remote IDs, remote config and remote A/B
 * config, the last three each with a changed flag, plus a vids change.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.remoteconfig;

import org.json.JSONObject;

public interface RemoteConfigListener {
    void onIdLoaded(String firstId, String secondId, String thirdId);

    void onRemoteIdGet(boolean changed, String id1, String id2, String id3, String id4, String id5, String id6);

    void onRemoteConfigGet(boolean changed, JSONObject config);

    void onRemoteAbConfigGet(boolean changed, JSONObject abConfig);

    void onAbVidsChange(String vids, String extVids);
}
