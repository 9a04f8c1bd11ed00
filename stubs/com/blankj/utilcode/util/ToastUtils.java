/*
 * Stand-in for blankj AndroidUtilCode's ToastUtils (an Android library served only from a repository
 * these machines can't reach): platform toasts on the application context.
 */
package com.blankj.utilcode.util;

import android.widget.Toast;

public final class ToastUtils {
    private ToastUtils() {
    }

    public static void showShort(CharSequence text) {
        // Shows the toast from the calling thread, where the library posts it to the main thread.
        Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(CharSequence text) {
        Toast.makeText(Utils.getApp(), text, Toast.LENGTH_LONG).show();
    }
}
