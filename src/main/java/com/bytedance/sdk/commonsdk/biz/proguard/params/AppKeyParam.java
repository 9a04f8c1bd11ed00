/*
 * Copies the app key from the application's manifest meta-data into the outgoing JSON as "appkey",
 * and leaves it out when the entry is missing or empty.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.params;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AppKeyParam extends ParamBase {

    public Context context;

    public AppKeyParam(Context context2) {
        super(true, false);
        this.context = context2;
    }

    @Override
    public boolean fillParams(JSONObject jSONObject) throws JSONException, SecurityException {
        String packageName = this.context.getPackageName();
        try {
            // Flag 128 is PackageManager.GET_META_DATA; without it metaData would be null.
            Bundle bundle = this.context.getPackageManager().getApplicationInfo(packageName, 128).metaData;
            if (bundle != null && !TextUtils.isEmpty(bundle.getString("UMENG_APPKEY"))) {
                jSONObject.put("appkey", bundle.getString("UMENG_APPKEY"));
            }
        } catch (Throwable th) {
            // Lookup failures are only printed, so the method still reports success.
            th.printStackTrace();
        }
        return true;
    }
}
