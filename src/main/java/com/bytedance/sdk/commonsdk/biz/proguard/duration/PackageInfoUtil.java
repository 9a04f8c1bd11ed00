/*
 * Asks the context's PackageManager for one package's info. A package that isn't installed throws
 * NameNotFoundException to the caller instead of returning null.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.duration;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** Package info lookup of the analytics helpers. */
public final class PackageInfoUtil {
    public static PackageInfo getPackageInfo(Context context, String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }
}
