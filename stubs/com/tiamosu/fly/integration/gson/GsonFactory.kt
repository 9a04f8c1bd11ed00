/*
 * Stand-in for the com.tiamosu "fly" framework's GsonFactory (an Android library served only from a
 * repository these machines can't reach): one shared Gson for the app.
 */
package com.tiamosu.fly.integration.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object GsonFactory {
    private val shared: Gson by lazy { Gson() }

    @JvmStatic
    fun getGson(): Gson = shared

    @JvmStatic
    fun toJson(any: Any?): String? = any?.let { shared.toJson(it) }

    /** The app's Gson needs no extra settings, so the builder is handed back as it is. */
    @JvmStatic
    fun configure(builder: GsonBuilder): GsonBuilder = builder
}
