/*
 * Stores the ad app ID, app key and, for the splash, reward, insert, native and banner formats, an
 * ID and an on/off flag in MmkvStore under the fixed keys below. Nothing is cached: each getter
 * reads the store when it is accessed, so a setter call shows up on the next read. A format counts
 * as enabled only when three things hold: the master ad flag is on, that format's ID is not empty
 * by StringUtils.isEmpty, and the format's own stored flag is true. Boolean reads default to false
 * when a key is unset.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.adsdk

import com.bytedance.sdk.commonsdk.biz.proguard.device2.MmkvStore
import com.bytedance.sdk.commonsdk.biz.proguard.text.StringUtils

object GmAdConfig {
    const val APP_ID_KEY = "GM_ID"
    const val APP_KEY_NAME = "GM_KEY"
    const val AD_STATUS_KEY = "GM_AD_STATUS"
    const val SPLASH_ID_KEY = "GM_SPLASH_ID"
    const val SPLASH_STATUS_KEY = "GM_SPLASH_STATUS"
    const val REWARD_ID_KEY = "GM_REWARD_ID"
    const val REWARD_STATUS_KEY = "GM_REWARD_STATUS"
    const val INSERT_ID_KEY = "GM_INSERT_ID"
    const val INSERT_STATUS_KEY = "GM_INSERT_STATUS"
    const val NATIVE_ID_KEY = "GM_NATIVE_ID"
    const val NATIVE_STATUS_KEY = "GM_NATIVE_STATUS"
    const val BANNER_ID_KEY = "GM_BANNER_ID"
    const val BANNER_STATUS_KEY = "GM_BANNER_STATUS"

    /**
     * Unlike the other ID getters, this one passes a fixed default, so it returns that string
     * instead of the store's plain fallback while no app ID has been written.
     */
    val appId: String?
        get() = MmkvStore.getString(APP_ID_KEY,"0000000")
    val appKey: String?
        get() = MmkvStore.getString(APP_KEY_NAME)
    val isAdEnabled: Boolean
        get() = MmkvStore.getBoolean(AD_STATUS_KEY,false)
    val splashId: String?
        get() = MmkvStore.getString(SPLASH_ID_KEY)
    val isSplashEnabled: Boolean
        get() {
            // Both early checks come before the flag read. For example, with the master flag on
            // and a non-empty splash ID but no stored splash flag, the result is false. With the
            // master flag off, the result is false whatever the splash flag holds.
            if (!isAdEnabled || StringUtils.isEmpty(splashId)) {
                return false
            }
            return MmkvStore.getBoolean(SPLASH_STATUS_KEY,false)
        }
    val rewardId: String?
        get() = MmkvStore.getString(REWARD_ID_KEY)
    val isRewardEnabled: Boolean
        get() {
            if (!isAdEnabled || StringUtils.isEmpty(rewardId)) {
                return false
            }
            return MmkvStore.getBoolean(REWARD_STATUS_KEY,false)
        }
    val insertId: String?
        get() = MmkvStore.getString(INSERT_ID_KEY)
    val isInsertEnabled: Boolean
        get() {
            if (!isAdEnabled || StringUtils.isEmpty(insertId)) {
                return false
            }
            return MmkvStore.getBoolean(INSERT_STATUS_KEY,false)
        }
    val nativeId: String?
        get() = MmkvStore.getString(NATIVE_ID_KEY)
    val isNativeEnabled: Boolean
        get() {
            if (!isAdEnabled || StringUtils.isEmpty(nativeId)) {
                return false
            }
            return MmkvStore.getBoolean(NATIVE_STATUS_KEY,false)
        }
    val bannerId: String?
        get() = MmkvStore.getString(BANNER_ID_KEY)
    val isBannerEnabled: Boolean
        get() {
            if (!isAdEnabled || StringUtils.isEmpty(bannerId)) {
                return false
            }
            return MmkvStore.getBoolean(BANNER_STATUS_KEY,false)
        }

    /**
     * The setters write straight to the store and do not check each other. Writing an ID that
     * StringUtils.isEmpty treats as empty makes the matching isXEnabled getter return false even
     * if that format's stored flag is true.
     */
    fun setAppId(value: String?) {
         MmkvStore.putString(APP_ID_KEY,value)
    }

    fun setAppKey(value: String?) {
        MmkvStore.putString(APP_KEY_NAME,value)
    }

    fun setAdEnabled(value: Boolean) {
        MmkvStore.putBoolean(AD_STATUS_KEY,value)
    }

    fun setSplashId(value: String?) {
        MmkvStore.putString(SPLASH_ID_KEY,value)
    }

    fun setSplashEnabled(value: Boolean) {
        MmkvStore.putBoolean(SPLASH_STATUS_KEY,value)
    }

    fun setRewardId(value: String?) {
        MmkvStore.putString(REWARD_ID_KEY,value)
    }

    fun setRewardEnabled(value: Boolean) {
        MmkvStore.putBoolean(REWARD_STATUS_KEY,value)
    }

    fun setInsertId(value: String?) {
        MmkvStore.putString(INSERT_ID_KEY,value)
    }

    fun setInsertEnabled(value: Boolean) {
        MmkvStore.putBoolean(INSERT_STATUS_KEY,value)
    }

    fun setNativeId(value: String?) {
        MmkvStore.putString(NATIVE_ID_KEY,value)
    }

    fun setNativeEnabled(value: Boolean) {
        MmkvStore.putBoolean(NATIVE_STATUS_KEY,value)
    }

    fun setBannerId(value: String?) {
        MmkvStore.putString(BANNER_ID_KEY,value)
    }

    fun setBannerEnabled(value: Boolean) {
        MmkvStore.putBoolean(BANNER_STATUS_KEY,value)
    }
}
