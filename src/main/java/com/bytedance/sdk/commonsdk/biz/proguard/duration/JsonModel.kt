/*
 * Base for models that convert to and from org.json objects: subclasses implement fromJson and
 * toJson, while toMap and toString both build their output from a fresh toJson call, so they
 * reflect the model's current state. The companion's parse creates instances reflectively.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.duration

import com.bytedance.sdk.commonsdk.biz.proguard.annotation.NonNull2
import com.bytedance.sdk.commonsdk.biz.proguard.annotation.Nullable2
import org.json.JSONObject
import java.lang.reflect.InvocationTargetException
import java.util.HashMap

abstract class JsonModel {
    abstract fun fromJson(@Nullable2 json: JSONObject?)

    @NonNull2
    abstract fun toJson(): JSONObject

    @NonNull2
    fun toMap(): Map<String, String> {
        val map: MutableMap<String, String> = HashMap()
        val obj = toJson()
        obj.keys().forEach {
            // Each key comes from obj itself, so optString returns the value's string form, with
            // nested objects or arrays as their JSON text.
            map[it] = obj.optString(it, null)
        }
        return map
    }

    @NonNull2
    override fun toString(): String {
        // Gives the compact JSON text.
        return toJson().toString()
    }

    companion object {
        // Creates the model through its public no-arg constructor and fills it from the JSON; null when there is no JSON.
        @Nullable2
        @Throws(
            IllegalAccessException::class,
            InstantiationException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class
        )
        fun <T : JsonModel> parse(@Nullable2 json: JSONObject?, @NonNull2 clazz: Class<T>): T? {
            return json?.let {
                clazz.getConstructor().newInstance().apply { fromJson(it) }
            }
        }
    }
}
