/*
 * Carries a result code, where 0 means success, plus a message or a JSON body depending on the
 * constructor used.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.payload;

import org.json.JSONObject;

public class Result2 {
    public final int code;
    public String message;
    public JSONObject json;

    public Result2(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return this.code == 0;
    }

    public Result2(int code, Throwable error) {
        this.code = code;
        // A null error leaves message null; otherwise message takes the error's own message.
        if (error != null) {
            this.message = error.getMessage();
        }
    }

    public Result2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public Result2(int code, JSONObject json) {
        this.code = code;
        this.json = json;
    }
}
