/*
 * Writes each message at debug level under the fixed tag AdLogger, through android.util.Log.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.interstitial;

import android.util.Log;

/** Missing from the tree; written from its callers (the GDT bridges here): a debug log line. */
public class AdLogger {
    public static void log(String msg) {
        Log.d("AdLogger", msg);
    }
}
