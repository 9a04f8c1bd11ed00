/*
 * Stand-in for gyf ImmersionBar (an AAR served only from a repository these machines can't reach):
 * collects status/navigation bar settings and applies them to the activity's window on init().
 */
package com.gyf.immersionbar;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;

public final class ImmersionBar {
    private final Activity activity;
    private final BarParams barParams = new BarParams();

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    /**
     * A new instance on each call in this stub, so settings don't carry over between with() calls;
     * ImmersionBar keeps one per activity and reuses it.
     */
    public static ImmersionBar with(Activity activity, boolean isOnly) {
        return new ImmersionBar(activity);
    }

    public static ImmersionBar with(androidx.fragment.app.Fragment fragment, boolean isOnly) {
        return new ImmersionBar(fragment.requireActivity());
    }

    public ImmersionBar statusBarColor(int statusBarColorRes) {
        barParams.statusBarColor = activity.getColor(statusBarColorRes);
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        barParams.statusBarDarkFont = isDarkFont;
        return this;
    }

    public ImmersionBar navigationBarColor(int navigationBarColorRes) {
        barParams.navigationBarColor = activity.getColor(navigationBarColorRes);
        return this;
    }

    public ImmersionBar navigationBarDarkIcon(boolean isDarkIcon) {
        barParams.navigationBarDarkIcon = isDarkIcon;
        return this;
    }

    public BarParams getBarParams() {
        return barParams;
    }

    public void init() {
        Window window = activity.getWindow();
        window.setStatusBarColor(barParams.statusBarColor);
        window.setNavigationBarColor(barParams.navigationBarColor);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility() & ~(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        if (barParams.statusBarDarkFont) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        if (barParams.navigationBarDarkIcon) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    public static int getStatusBarHeight(Context context) {
        return systemDimen(context.getResources(), "status_bar_height");
    }

    public static boolean hasNavigationBar(Activity activity) {
        return systemDimen(activity.getResources(), "navigation_bar_height") > 0;
    }

    private static int systemDimen(Resources resources, String name) {
        int id = resources.getIdentifier(name, "dimen", "android");
        return id == 0 ? 0 : resources.getDimensionPixelSize(id);
    }
}
