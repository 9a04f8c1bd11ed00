/*
 * Stand-in for blankj AndroidUtilCode's AdaptScreenUtils (an Android library served only from a
 * repository these machines can't reach): scales the pt unit (xdpi) to a design width or height.
 */
package com.blankj.utilcode.util;

import android.content.res.Resources;

public final class AdaptScreenUtils {
    private AdaptScreenUtils() {
    }

    public static Resources adaptWidth(Resources resources, int designWidth) {
        return apply(resources, resources.getDisplayMetrics().widthPixels * 72f / designWidth);
    }

    public static Resources adaptHeight(Resources resources, int designHeight) {
        return apply(resources, resources.getDisplayMetrics().heightPixels * 72f / designHeight);
    }

    public static Resources closeAdapt(Resources resources) {
        return apply(resources, Resources.getSystem().getDisplayMetrics().density * 72f);
    }

    private static Resources apply(Resources resources, float xdpi) {
        resources.getDisplayMetrics().xdpi = xdpi;
        Utils.getApp().getResources().getDisplayMetrics().xdpi = xdpi;
        return resources;
    }
}
