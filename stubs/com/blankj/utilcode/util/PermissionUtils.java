/*
 * Stand-in for blankj AndroidUtilCode's PermissionUtils (an Android library served only from a
 * repository these machines can't reach): whether the app holds a permission.
 */
package com.blankj.utilcode.util;

import android.content.pm.PackageManager;

public final class PermissionUtils {
    private PermissionUtils() {
    }

    public static boolean isGranted(String... permissions) {
        for (String permission : permissions) {
            if (Utils.getApp().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
