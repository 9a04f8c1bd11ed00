/*
 * Closes the given object and swallows any Exception it throws; a null argument is ignored, so
 * callers can pass streams that never opened.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.diagnostics;

import java.io.Closeable;

/** Closing streams of the crash SDK without letting a failure out. */
public class IoUtils {
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) closeable.close();
        } catch (Exception ignored) {
        }
    }
}
