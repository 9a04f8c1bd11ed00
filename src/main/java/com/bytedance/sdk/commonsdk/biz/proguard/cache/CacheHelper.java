/*
 * Holds a process-wide ContextChecker that decides whether a context is allowed, and converts
 * strings to UTF-8 bytes for CacheItem.saveString.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.cache;

import android.content.Context;

import java.io.UnsupportedEncodingException;

public final class CacheHelper {
    public static boolean initialized;
    /**
     * Defaults to DisabledChecker, so checkAllowed returns false until another checker is
     * installed.
     */
    public static CacheHelper.ContextChecker checker = new CacheHelper.DisabledChecker();

    /**
     * Only the first call has any effect; a null argument keeps the current checker but still sets
     * initialized, which blocks later calls.
     */
    public static void setChecker(CacheHelper.ContextChecker checker) {
        if (!initialized) {
            if (checker != null) {
                CacheHelper.checker = checker;
            }

            initialized = true;
        }
    }

    public static boolean checkAllowed(Context appContext) {
        return checker.isAllowed(appContext);
    }

    /**
     * A null or empty string returns null, which enqueue later rejects; "ab" becomes two bytes.
     */
    public static byte[] toBytes(String value) {
        byte[] _value = null;

        try {
            if (value != null && value.length() > 0) {
                _value = value.getBytes("UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            _value = value.getBytes();
        }

        return _value;
    }

    public interface ContextChecker {
        boolean isAllowed(Context context);
    }

    public static class DisabledChecker implements CacheHelper.ContextChecker {
        @Override
        public boolean isAllowed(Context context) {
            return false;
        }
    }
}
