/*
 * Wraps one MMKV store in typed get and put helpers, creating the default multi-process instance
 * on first use. Every helper goes through getMmkv, so a store set with setMmkv is used from then
 * on. Custom objects are saved as Gson JSON strings under the same keys, and a SharedPreferences
 * file can be moved into the store once.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.device2

import android.content.Context
import android.os.Parcelable
import com.google.gson.reflect.TypeToken
import com.tiamosu.fly.integration.gson.GsonFactory

object MmkvStore {

    @JvmField
    var mmkv: com.tencent.mmkv.MMKV? = null

    fun getMmkv(): com.tencent.mmkv.MMKV? {
        // Created lazily in MULTI_PROCESS_MODE with a null crypt key, so the data is not
        // encrypted; setting the store to null makes the next call create it again.
        if (mmkv == null) {
            mmkv = com.tencent.mmkv.MMKV.defaultMMKV(
                com.tencent.mmkv.MMKV.MULTI_PROCESS_MODE, null
            )
        }
        return mmkv
    }

    fun setMmkv(mmkv: com.tencent.mmkv.MMKV?) {
        this.mmkv = mmkv
    }

    fun getLong(key: String, defaultVal: Long = 0L): Long {
        // If no store is available, the safe call yields null and the caller's default is
        // returned.
        return getMmkv()?.decodeLong(key, defaultVal) ?: defaultVal
    }

    fun putLong(key: String, value: Long) {
        getMmkv()?.encode(key, value)
    }

    fun getInt(key: String, defaultVal: Int = 0): Int {
        return getMmkv()?.decodeInt(key, defaultVal) ?: defaultVal
    }

    fun putInt(key: String, value: Int) {
        getMmkv()?.encode(key, value)
    }

    fun getBoolean(key: String, defaultVal: Boolean = false): Boolean {
        return getMmkv()?.decodeBool(key, defaultVal) ?: defaultVal
    }

    fun putBoolean(key: String, value: Boolean) {
        getMmkv()?.encode(key, value)
    }

    fun getDouble(key: String, defaultVal: Double = 0.0): Double {
        return getMmkv()?.decodeDouble(key, defaultVal) ?: defaultVal
    }

    fun putDouble(key: String, value: Double) {
        getMmkv()?.encode(key, value)
    }

    fun getString(key: String, defaultVal: String? = null): String? {
        // Unlike the numeric getters, this and the getters below return null, not the default,
        // when no store is available.
        return getMmkv()?.decodeString(key, defaultVal)
    }

    fun putString(key: String, value: String?) {
        getMmkv()?.encode(key, value)
    }

    fun getBytes(key: String, defaultVal: ByteArray): ByteArray? {
        return getMmkv()?.decodeBytes(key, defaultVal)
    }

    fun putBytes(key: String, value: ByteArray?) {
        getMmkv()?.encode(key, value)
    }

    fun getStringSet(key: String): MutableSet<String>? {
        return getMmkv()?.decodeStringSet(key)
    }

    fun putStringSet(key: String, value: Set<String>) {
        getMmkv()?.encode(key, value)
    }

    fun <T : Parcelable> getParcelable(key: String, cls: Class<T>): T? {
        return getMmkv()?.decodeParcelable(key, cls)
    }

    fun putParcelable(key: String, value: Parcelable) {
        getMmkv()?.encode(key, value)
    }

    fun importSharedPreferences(spName: String, mode: Int = Context.MODE_PRIVATE) {
        val sp = com.blankj.utilcode.util.Utils.getApp().getSharedPreferences(spName, mode)
        // Values are copied before the file is cleared, so entries move rather than being copied
        // twice; apply() writes the clear in the background.
        getMmkv()?.importFromSharedPreferences(sp)
        sp.edit().clear().apply()
    }


    ///////////////////////////////////////////////////////////////////////////
    // 自定义类支持，目前仅支持JSON存储
    ///////////////////////////////////////////////////////////////////////////

    inline fun <reified T> getObject(key: String): T? {
        // A missing key returns null before any parsing is tried.
        val json = getString(key) ?: return null
        return try {
            // Because T is reified, the anonymous TypeToken subclass keeps its full generic type,
            // so a List<Foo> is rebuilt as a list of Foo. Malformed JSON prints a stack trace and
            // yields null.
            GsonFactory.getGson().fromJson<T>(json, object : TypeToken<T>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun putObject(key: String, any: Any?) {
        // A null value writes nothing, so any entry already under the key stays.
        any ?: return
        val json = GsonFactory.toJson(any)
        // The JSON is stored as a plain string, so getString on the same key returns it.
        getMmkv()?.encode(key, json)
    }
}
