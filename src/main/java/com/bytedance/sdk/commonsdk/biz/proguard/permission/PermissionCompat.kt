/*
 * Rewrites a permission request list in place before it is sent, adding the companion permissions
 * older Android versions need and rejecting one combination outright. Each rule checks the version
 * and whether the companion is already present, so additions are not duplicated. For example,
 * [BLUETOOTH_SCAN] below Android 12 becomes [BLUETOOTH_SCAN, ACCESS_FINE_LOCATION].
 */
package com.bytedance.sdk.commonsdk.biz.proguard.permission

object PermissionCompat {

    fun adjustPermissions(requestPermissions: MutableList<String>) {
        // 申请蓝牙扫描权限时补上精确定位权限
        if (!PermissionVersionChecks.isAndroid12() && requestPermissions.contains("android.permission.BLUETOOTH_SCAN") &&
            !requestPermissions.contains("android.permission.ACCESS_FINE_LOCATION")
        ) {
            requestPermissions.add("android.permission.ACCESS_FINE_LOCATION")
        }

        // 管理所有文件权限不能与读写权限同时申请，低版本系统上改为申请读写权限
        if (requestPermissions.contains("android.permission.MANAGE_EXTERNAL_STORAGE")) {
            if (requestPermissions.contains("android.permission.READ_EXTERNAL_STORAGE") ||
                requestPermissions.contains("android.permission.WRITE_EXTERNAL_STORAGE")
            ) {
                // This throws before anything is added, so a rejected list keeps whatever earlier
                // rules added to it.
                throw IllegalArgumentException("If you have applied for MANAGE_EXTERNAL_STORAGE permissions, do not apply for the READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE permissions")
            }
            // The check above ensures neither storage permission is present yet.
            // MANAGE_EXTERNAL_STORAGE stays in the list next to the two added permissions.
            if (!PermissionVersionChecks.isAndroid11()) {
                requestPermissions.add("android.permission.READ_EXTERNAL_STORAGE")
                requestPermissions.add("android.permission.WRITE_EXTERNAL_STORAGE")
            }
        }


        // 申请读取手机号权限时补上读取电话状态权限
        if (!PermissionVersionChecks.isAndroid8() && requestPermissions.contains("android.permission.READ_PHONE_NUMBERS") &&
            !requestPermissions.contains("android.permission.READ_PHONE_STATE")
        ) {
            requestPermissions.add("android.permission.READ_PHONE_STATE")
        }

        if (!PermissionVersionChecks.isAndroid10() && requestPermissions.contains("android.permission.ACTIVITY_RECOGNITION") &&
            !requestPermissions.contains("android.permission.BODY_SENSORS")
        ) {
            // Below Android 10, ACTIVITY_RECOGNITION also brings in BODY_SENSORS unless it is
            // already requested.
            requestPermissions.add("android.permission.BODY_SENSORS")
        }
    }
}
