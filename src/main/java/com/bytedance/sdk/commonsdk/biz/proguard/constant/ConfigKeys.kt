/*
 * String keys for configuration entries covering WeChat, push, analytics and channel settings plus
 * a readiness flag. The constants are the key names, not the settings, and lookups match exactly,
 * including the mixed case of Wx_Secret.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.constant

object ConfigKeys {
    const val wxAppId: String = "WX_APP_ID"
    const val wxSecret: String = "Wx_Secret"

    const val umAppKey: String = "UM_APP_KEY"
    const val umPushSecret: String = "UM_PUSH_SECRET"
    const val aliAppKey: String = "ALI_APP_KEY"
    const val rangersAppId: String = "RANGERS_APP_ID"

    const val channel: String = "CHANNEL"
    const val pushMiId: String = "PUSH_MI_ID"
    const val pushMiKey: String = "PUSH_MI_KEY"

    const val configReady: String = "CONFIG_READY"
}
