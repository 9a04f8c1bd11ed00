/*
 * Plain stand-in for the ad platform SDK's public API (a vendor SDK that can't be had here): hands
 * out the loader (TTAdNative) for a context.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /** The SDK asks for no permissions here. */
    public void requestPermissionIfNecessary(Context context) {
    }
}
