package com.bytedance.sdk.commonsdk.biz.proguard.network2;

import androidx.annotation.Nullable;

import org.json.JSONObject;

/**
 * Holds a result code plus at most one of raw bytes, a JSON object or an error message, depending
 * on the constructor used. Fields that constructor does not set stay null.
 */
public class UploadResponse {

    public final int code;
    public byte[] data;
    public JSONObject json;
    public String message;

    public UploadResponse(int code) {
        this.code = code;
    }

    public UploadResponse(int code, @Nullable byte[] data) {
        this.code = code;
        this.data = data;
    }

    public UploadResponse(int code, @Nullable JSONObject json) {
        this.code = code;
        this.json = json;
    }

    public UploadResponse(int code, @Nullable Throwable throwable) {
        this.code = code;
        // A null throwable leaves message null.
        if (throwable != null) {
            message = throwable.getMessage();
        }
    }

    /**
     * Returns false only for status 207.
     */
    public boolean isSuccess() {
        return code != 207;
    }

    @Nullable
    public byte[] getData() {
        return data;
    }
}
