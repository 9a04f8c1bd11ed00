/*
 * Abstract base for parameter sources that write fields into a JSONObject through fillParams,
 * carrying flags chosen at construction; the two-argument constructor leaves bypassCache false.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.params;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ParamBase {
    public boolean bypassCache;
    /**
     * Neither constructor sets enabled, so it starts false.
     */
    public boolean enabled;
    public boolean required;
    public boolean skipWhenEmpty;

    public abstract boolean fillParams(JSONObject jSONObject) throws JSONException, SecurityException;

    public ParamBase(boolean z, boolean z2) {
        this.required = z;
        this.skipWhenEmpty = z2;
        this.bypassCache = false;
    }

    public ParamBase(boolean z, boolean z2, boolean z3) {
        this.required = z;
        this.skipWhenEmpty = z2;
        this.bypassCache = z3;
    }
}
