/* Plain stand-in for the drama SDK's start-error codes (vendor SDK, not available): one code for every message. */
package com.bytedance.sdk.djx.net.utils;

public final class StartError {
    public static int code(String msg) {
        return -1;
    }
}
