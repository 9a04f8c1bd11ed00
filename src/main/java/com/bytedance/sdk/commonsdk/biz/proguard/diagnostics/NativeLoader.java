/*
 * Loads a native library by name, returning false instead of throwing when loading fails for any
 * reason.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.diagnostics;

public class NativeLoader {
    public static boolean loadLibrary(String libName) {
        try {
            System.loadLibrary(libName);
            return true;
        } catch (Throwable t) {

        }
        return false;
    }
}
