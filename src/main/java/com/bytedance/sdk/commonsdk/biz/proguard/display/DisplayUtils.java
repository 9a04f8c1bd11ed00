/*
 * Static helpers for layout direction and unit conversion based on a Resources object's display
 * metrics.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.display;

import android.annotation.TargetApi;
import android.content.res.Resources;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;

public class DisplayUtils {

    @TargetApi(17)
    public static boolean isRtl(Resources resources) {
        // Before API 17 there is no layout direction, so this returns false.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                && resources.getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public static int dpToPx(Resources resources, float dp) {
        // Truncates rather than rounds: 10.5 dp at density 1.5 gives 15.75, returned as 15.
        return (int) (dp * resources.getDisplayMetrics().density);
    }

    public static int spToPx(Resources resources, float sp) {
        // applyDimension applies the user's font scale; the result is truncated as well.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, sp, resources.getDisplayMetrics());
    }
}
