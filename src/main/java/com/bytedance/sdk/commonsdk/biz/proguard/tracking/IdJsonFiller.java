/*
 * Callback contract for writing an id into a JSON object, with access to a context.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.tracking;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public interface IdJsonFiller {
    /**
     * Implementations may throw JSONException when writing to the object fails.
     */
    void getIdAndSetIntoJson(JSONObject paramJSONObject, Context paramContext)
            throws JSONException;
}
