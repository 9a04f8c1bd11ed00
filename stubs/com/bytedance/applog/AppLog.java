/*
 * Plain stand-in for the vendor analytics SDK's AppLog (an Android SDK that can't be had here):
 * it takes the calls and sends nothing.
 */
package com.bytedance.applog;

public final class AppLog {
    private AppLog() {
    }

    public static void setUserUniqueID(String id) {
    }
}
