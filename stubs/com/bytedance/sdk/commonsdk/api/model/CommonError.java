/* Plain stand-in for the common SDK's error value (vendor SDK, not available). */
package com.bytedance.sdk.commonsdk.api.model;

public class CommonError {
    public int code;
    public String msg;

    public static CommonError build(int code, String msg) {
        CommonError error = new CommonError();
        error.code = code;
        error.msg = msg;
        return error;
    }

    @Override
    public String toString() {
        return code + ": " + msg;
    }
}
