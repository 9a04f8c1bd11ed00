package com.bytedance.sdk.commonsdk.biz.proguard.diagnostics;

import java.io.Closeable;
import java.io.IOException;

/** Closing streams of the crash SDK. */
public class IoUtils {
    public static void close(Closeable closeable) throws IOException {
        if (closeable != null) {
            closeable.close();
        }
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            close(closeable);
        } catch (IOException ignored) {
        }
    }
}
