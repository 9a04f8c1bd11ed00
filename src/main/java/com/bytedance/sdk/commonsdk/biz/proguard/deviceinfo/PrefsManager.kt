/*
 * Wraps the private app_prefs file, opened through the application context; writes use apply and
 * return before reaching disk.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.deviceinfo

import android.content.Context
import android.content.SharedPreferences

/**
 * 应用的 SharedPreferences 读写。
 */
class PrefsManager private constructor(context: Context) {
    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun putInt(key: String, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }

    fun getInt(key: String): Int = prefs.getInt(key, 0)

    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    companion object {
        private const val PREFS_NAME = "app_prefs"

        @JvmStatic
        fun getInstance(context: Context): PrefsManager = PrefsManager(context)
    }
}
