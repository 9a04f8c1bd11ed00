/*
 * Holds up to 32 drawables, counted by entry. Adding a 33rd evicts the least recently used one,
 * and get returns null on a miss.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.util

import android.graphics.drawable.Drawable
import android.util.LruCache

/**
 * Drawable 内存缓存。
 */
object DrawableCache {
    private val cache = LruCache<String, Drawable>(32)

    fun get(key: String): Any? = cache.get(key)

    fun put(key: String, drawable: Drawable) {
        cache.put(key, drawable)
    }
}
