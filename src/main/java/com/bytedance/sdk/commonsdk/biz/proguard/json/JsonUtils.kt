/*
 * Turns any value into JSON text through the shared Gson from GsonFactory; a null argument gives
 * Gson's own null output.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.json

import com.tiamosu.fly.integration.gson.GsonFactory

/**
 * JSON text of request beans, with the app's shared Gson.
 */
object JsonUtils {
    @JvmStatic
    fun toJSONString(any: Any?): String = GsonFactory.getGson().toJson(any)
}
