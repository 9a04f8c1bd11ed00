/*
 * Stand-in for blankj AndroidUtilCode's AppUtils (an Android library served only from a repository
 * these machines can't reach): the app's own package facts and a relaunch.
 */
package com.blankj.utilcode.util;

import android.content.Intent;

public final class AppUtils {
    private AppUtils() {
    }

    public static final class AppInfo {
        private final String packageName;

        AppInfo(String packageName) {
            this.packageName = packageName;
        }

        public String getPackageName() {
            return packageName;
        }
    }

    public static AppInfo getAppInfo() {
        return new AppInfo(Utils.getApp().getPackageName());
    }

    /** Starts the launcher activity in a fresh task, then ends the process when asked to. */
    public static void relaunchApp(boolean isKillProcess) {
        Intent intent = Utils.getApp().getPackageManager().getLaunchIntentForPackage(Utils.getApp().getPackageName());
        if (intent == null) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Utils.getApp().startActivity(intent);
        if (isKillProcess) {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}
