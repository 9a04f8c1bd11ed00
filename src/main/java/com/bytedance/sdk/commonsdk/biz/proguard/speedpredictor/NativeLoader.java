/*
 * Loads the networkpredictor native library once per process; a failure is not thrown but recorded
 * as text in loadError.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.speedpredictor;

public class NativeLoader {
    public static volatile boolean loaded;
    public static volatile String loadError = "";

    public static synchronized void loadNativeLibrary() {
        try {
            // The method is synchronized and loaded is set only after success, so concurrent
            // callers never load twice and a failed load is retried on the next call.
            if (!loaded) {
                System.loadLibrary("networkpredictor");
                loaded = true;
            }
        } catch (Throwable e) {
            loadError = e.toString();
        }

    }
}
