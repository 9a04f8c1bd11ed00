/*
 * Plain stand-in for Patrons (an Android library that tunes the device VM's heap through native
 * code): there is no such heap to tune here.
 */
package com.alibaba.android.patronus;

import android.content.Context;

public final class Patrons {
    private Patrons() {
    }

    /**
     * Ignores both arguments and always returns 0, with none of the library's native heap
     * adjustment.
     */
    public static int init(Context context, Object config) {
        return 0;
    }
}
