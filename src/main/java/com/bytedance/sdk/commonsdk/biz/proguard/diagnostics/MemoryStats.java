/*
 * Reads swappable PSS, private clean and shared clean totals from a Debug.MemoryInfo through one
 * implementation chosen in the static initializer by API level. On API 19 and above these come
 * from the MemoryInfo total getters; below that, every call returns -1.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.diagnostics;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Debug;

/**
 * 获取app内存占用
 */
public class MemoryStats {

    /**
     * Assigned exactly once in the static initializer below, and each of the three static getters
     * delegates to it.
     */
    public static final MemoryInfoBase impl;

    public static int getSwappablePss(Debug.MemoryInfo info) {
        return impl.getSwappablePss(info);
    }

    public static int getPrivateClean(Debug.MemoryInfo info) {
        return impl.getPrivateClean(info);
    }

    public static int getSharedClean(Debug.MemoryInfo info) {
        return impl.getSharedClean(info);
    }

    /**
     * Fallback for older releases: every figure is -1, which marks it as unavailable.
     */
    public static class MemoryInfoBase {
        public int getSwappablePss(Debug.MemoryInfo info) {
            return -1;
        }

        public int getPrivateClean(Debug.MemoryInfo info) {
            return -1;
        }

        public int getSharedClean(Debug.MemoryInfo info) {
            return -1;
        }
    }

    @TargetApi(19)
    public static class MemoryInfoApi19 extends MemoryInfoBase {
        @Override
        public int getSwappablePss(Debug.MemoryInfo info) {
            return info.getTotalSwappablePss();
        }

        @Override
        public int getPrivateClean(Debug.MemoryInfo info) {
            return info.getTotalPrivateClean();
        }

        @Override
        public int getSharedClean(Debug.MemoryInfo info) {
            return info.getTotalSharedClean();
        }
    }

    static {
        // KITKAT is API 19, matching the @TargetApi(19) on the class it selects.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            impl = new MemoryInfoApi19();
        } else {
            impl = new MemoryInfoBase();
        }
    }
}
