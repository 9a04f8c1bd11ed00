/*
 * Holds the settings JSON file name as a compile-time constant.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.djx

object SettingConstants {

    const val SETTING_FILE_NAME = "SDK_Setting_YOUR_APP_ID.json"
}
