/*
 * Plain stand-in for the ad platform SDK's public API (a vendor SDK that can't be had here): it
 * takes the app's calls and has no ads, so every load answers "no fill" at once.
 */
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
    /**
     * Drops code and msg, unlike the SDK's own class, which keeps them for getCode and getMsg.
     */
    public CSJAdError(int code, String msg) {
    }
}
