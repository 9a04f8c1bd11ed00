/*
 * Holds state passed around together: an Android Context, a params map and two JSONObjects, config
 * and props. Every field is public and set without copying or checks; props has a setter but no
 * getter here.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.animation2;

import android.content.Context;

import java.util.Map;

import org.json.JSONObject;

public class UGContext {

    public Context context;

    public Map<String, Object> params;

    public JSONObject config;

    public JSONObject props;

    public void setContext(Context context) {
        this.context = context;
    }

    public void setParams(Map<String, Object> params) {
        this.params = params;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public void setConfig(JSONObject config) {
        this.config = config;
    }

    public JSONObject getConfig() {
        return config;
    }

    public Context getContext() {
        return context;
    }

    public void setProps(JSONObject props) {
        this.props = props;
    }

}
