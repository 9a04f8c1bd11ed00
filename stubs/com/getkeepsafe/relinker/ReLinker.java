/*
 * Plain stand-in for ReLinker (an Android native-library loader): the MMKV stand-in has no native
 * library, so there is nothing to load.
 */
package com.getkeepsafe.relinker;

import android.content.Context;

public final class ReLinker {
    private ReLinker() {
    }

    /**
     * Loads nothing in this stub, whereas ReLinker loads the named native library.
     */
    public static void loadLibrary(Context context, String library) {
    }
}
