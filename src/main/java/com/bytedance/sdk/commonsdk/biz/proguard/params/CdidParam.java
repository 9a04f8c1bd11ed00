/*
 * Reads the cached OAID from the preferences behind OaidStore and writes it under "cdid".
 */
package com.bytedance.sdk.commonsdk.biz.proguard.params;

import android.text.TextUtils;

import com.bytedance.sdk.commonsdk.biz.proguard.deviceid.OaidManager;
import com.bytedance.sdk.commonsdk.biz.proguard.duration.OaidStore;

import org.json.JSONException;
import org.json.JSONObject;

public final class CdidParam extends ParamBase {

    public final SessionConfig config;

    public CdidParam(SessionConfig sessionConfig) {
        // Marked required, with skipWhenEmpty off.
        super(true, false);
        this.config = sessionConfig;
    }

    @Override
    public boolean fillParams(JSONObject jsonObject) throws JSONException, SecurityException {
        String oaid = OaidManager.readCachedId(new OaidStore(config.context).prefs);
        if (!TextUtils.isEmpty(oaid)) {
            jsonObject.put("cdid", oaid);
            return true;
        }
        // Returning false signals that no cdid was written, because the cached value was null or
        // empty.
        return false;
    }
}
