/*
 * Computes the UUID once, in the constructor. A string already stored in device_id.xml wins;
 * otherwise a new UUID is made and written back with apply.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.device

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import java.util.UUID

/**
 * The device id sent with logins: made once from ANDROID_ID (a random one when there is none or
 * it is the known shared value), then kept in the app's preferences so it stays the same.
 */
class DeviceUuidFactory(context: Context) {
    val uuid: UUID

    init {
        val prefs = context.getSharedPreferences("device_id.xml", Context.MODE_PRIVATE)
        val stored = prefs.getString("device_id", null)
        uuid = if (stored != null) UUID.fromString(stored) else newUuid(context).also {
            prefs.edit().putString("device_id", it.toString()).apply()
        }
    }

    @SuppressLint("HardwareIds")
    private fun newUuid(context: Context): UUID {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        // The same ANDROID_ID always maps to the same name-based UUID. An empty one, or one equal
        // to the fixed string compared here, gets a random UUID that only the stored copy keeps
        // stable.
        return if (androidId.isNullOrEmpty() || androidId == "9774d56d682e549c") UUID.randomUUID()
        else UUID.nameUUIDFromBytes(androidId.toByteArray(Charsets.UTF_8))
    }
}
