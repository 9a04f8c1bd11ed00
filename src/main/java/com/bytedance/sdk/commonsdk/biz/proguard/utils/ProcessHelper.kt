/*
 * Compares this process's name, found by pid among the running app processes, with the package
 * name.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.utils

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import com.blankj.utilcode.util.Utils

object ProcessHelper {

    /**
     * The main process is the one named after the package.
     */
    fun isMainProcess(): Boolean {
        val app = Utils.getApp()
        val activityManager = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // A null process list, or no entry for this pid, gives a null name, so the result is
        // false.
        return activityManager.runningAppProcesses
            ?.firstOrNull { it.pid == Process.myPid() }?.processName == app.packageName
    }
}
