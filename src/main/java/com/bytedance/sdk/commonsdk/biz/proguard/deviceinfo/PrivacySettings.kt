/*
 * Stores two boolean flags in MmkvStore: the privacy dialog flag reads true until it is set
 * otherwise, and the blacklist flag reads false until it is set.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.deviceinfo

import com.bytedance.sdk.commonsdk.biz.proguard.device2.MmkvStore

/**
 * 隐私弹窗：是否展示隐私弹窗、是否在黑名单。
 */
object PrivacySettings {
    const val SHOW_PRIVACY_KEY = "IS_SHOW_PRIVACY"
    const val BLACK_LIST_KEY = "IS_BLACK_LIST"

    fun isShowPrivacy(): Boolean = MmkvStore.getBoolean(SHOW_PRIVACY_KEY,true)
    fun isBlackListed(): Boolean = MmkvStore.getBoolean(BLACK_LIST_KEY, false)

    fun setShowPrivacy(value: Boolean) = MmkvStore.putBoolean(SHOW_PRIVACY_KEY, value)
    fun setBlackListed(value: Boolean) = MmkvStore.putBoolean(BLACK_LIST_KEY, value)
}
