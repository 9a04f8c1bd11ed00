/*
 * Reads the app's manifest meta-data and creates, through its no-argument constructor, each class
 * whose value is exactly ConfigModule. Missing meta-data gives an empty list, but a missing class,
 * a class without that constructor, or one that is not a ConfigModule throws instead of being
 * skipped.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.module

import android.content.Context
import android.content.pm.PackageManager
import com.bytedance.sdk.commonsdk.biz.proguard.config.ConfigModule

/** Reads the ConfigModules named in the manifest's meta-data (name = class, value = "ConfigModule"). */
class ConfigModuleParser(private val context: Context) {
    fun parse(): List<ConfigModule> {
        val metaData = context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData ?: return emptyList()
        return metaData.keySet().filter { metaData.getString(it) == "ConfigModule" }
            .map { Class.forName(it).getDeclaredConstructor().newInstance() as ConfigModule }
    }
}
