/*
 * Opens the named private SharedPreferences through Utils.getApp on every store call; a key that
 * is missing reads as null.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.storage

import android.content.Context
import android.content.SharedPreferences
import com.blankj.utilcode.util.Utils

/**
 * 按名称读取 SharedPreferences 中保存的值
 */
object KvStore {

    fun store(name: String): Store =
        Store(Utils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE))

    class Store(private val prefs: SharedPreferences) {
        fun getString(key: String): String? = prefs.getString(key, null)
    }
}
