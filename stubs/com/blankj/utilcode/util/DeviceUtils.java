/*
 * Stand-in for blankj AndroidUtilCode's DeviceUtils (an Android library served only from a
 * repository these machines can't reach): device facts read from the framework.
 */
package com.blankj.utilcode.util;

import android.content.res.Configuration;
import android.content.res.Resources;

public final class DeviceUtils {
    private DeviceUtils() {
    }

    public static boolean isTablet() {
        return (Resources.getSystem().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
