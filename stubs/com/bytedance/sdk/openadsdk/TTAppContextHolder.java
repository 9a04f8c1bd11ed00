/* Plain stand-in for the ad platform SDK's public API (a vendor SDK that can't be had here): holds the application context that init was given. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAppContextHolder {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    static void setContext(Context context) {
        TTAppContextHolder.context = context != null ? context.getApplicationContext() : null;
    }
}
