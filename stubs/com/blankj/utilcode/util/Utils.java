/*
 * Stand-in for blankj AndroidUtilCode's Utils (an Android library served only from a repository
 * these machines can't reach): the running Application, read from the framework as the library does.
 */
package com.blankj.utilcode.util;

import android.app.Application;

public final class Utils {
    private Utils() {
    }

    public static Application getApp() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application", e);
        }
    }
}
