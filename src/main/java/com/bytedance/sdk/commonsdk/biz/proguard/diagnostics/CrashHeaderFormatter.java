package com.bytedance.sdk.commonsdk.biz.proguard.diagnostics;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Process;
import android.os.SystemClock;

import com.bytedance.sdk.commonsdk.biz.proguard.process.ProcessUtils;

import java.util.List;

/** Process and version facts for the crash SDK's report headers. */
public class CrashHeaderFormatter {
    public static String getProcessName(Context context) {
        return ProcessUtils.getProcessName();
    }

    public static boolean isMainProcess(Context context) {
        return context.getPackageName().equals(getProcessName(context));
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? -1 : info.versionCode;
    }

    /** Whether the process is what the user sees now. */
    public static boolean isForeground(Context context) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }

    /**
     * The system's "not responding" state of this process, asked up to waitCount times half a
     * second apart (the system may record it a little after the block began); null if none.
     */
    public static ActivityManager.ProcessErrorStateInfo getProcessErrorState(Context context, int waitCount) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (int i = 0; am != null && i < Math.max(1, waitCount); i++) {
            List<ActivityManager.ProcessErrorStateInfo> states = am.getProcessesInErrorState();
            if (states != null) {
                for (ActivityManager.ProcessErrorStateInfo state : states) {
                    if (state.pid == Process.myPid() && state.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING) {
                        return state;
                    }
                }
            }
            if (i + 1 < waitCount) SystemClock.sleep(500);
        }
        return null;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    /** The first lines of a crash file: package, version, process and time. */
    public static String buildHeader(Context context) {
        return "package: " + context.getPackageName() + "\nversion: " + getVersionName(context) + " (" + getVersionCode(context)
                + ")\nprocess: " + getProcessName(context) + "\ntime: " + System.currentTimeMillis();
    }
}
