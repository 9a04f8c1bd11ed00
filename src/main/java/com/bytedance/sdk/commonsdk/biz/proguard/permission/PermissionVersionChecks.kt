/*
 * Each check is true on the named release and every later one, comparing SDK_INT against API
 * levels 26, 29, 30 and 31.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.permission

import android.os.Build

/**
 * 系统版本判断。
 */
object PermissionVersionChecks {
    fun isAndroid8(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    fun isAndroid10(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    fun isAndroid11(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

    fun isAndroid12(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
}
