/*
 * getPackageInfo throws for an unknown package; that exception and any other give false instead of
 * propagating.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.util;

import android.content.Context;

public class PackageUtils {
    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0) != null;
        } catch (Exception e) {
            return false;
        }
    }
}
