package com.bytedance.sdk.openadsdk;

import android.content.Context;

/* Plain stand-in for the ad platform SDK's public API (a vendor SDK that can't be had here): only what the bridge layer names. */
public class TTAppContextHolder {
    public static Context getContext() {
        return null;
    }
}
