/*
 * Provides the app's Gson and the shared ObjectMap. provideGson starts from a default GsonBuilder
 * and lets the optional config adjust it before create; provideObjectMap builds the map it is
 * given.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.factory

import android.app.Application
import android.content.Context
import com.bytedance.sdk.commonsdk.biz.proguard.map.ObjectMap
import com.google.gson.Gson
import com.google.gson.GsonBuilder

/** Provides Gson (with the app's Gson options) and the shared ObjectMap. */
class NetworkModule {
    fun interface NetworkConfig {
        fun configGson(context: Context, builder: GsonBuilder)
    }

    companion object {
        @JvmStatic
        fun provideGson(application: Application, config: NetworkConfig?): Gson =
            GsonBuilder().also { config?.configGson(application, it) }.create()

        @JvmStatic
        fun provideObjectMap(map: ObjectMap.MapBuilder<String, Any>): ObjectMap<String, Any> = map.build()
    }
}
