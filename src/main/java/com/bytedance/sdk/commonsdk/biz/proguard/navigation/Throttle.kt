package com.bytedance.sdk.commonsdk.biz.proguard.navigation

import android.os.SystemClock
import java.util.concurrent.ConcurrentHashMap

const val MAX_ENTRIES = 64

@JvmField
val timestamps: MutableMap<String, Long> = ConcurrentHashMap(MAX_ENTRIES)

/**
 * Once the map holds MAX_ENTRIES keys, drops every entry whose timestamp is not after curTime.
 */
fun evictExpired(curTime: Long) {
    if (timestamps.size < MAX_ENTRIES) return
    val iterator = timestamps.entries.iterator()
    while (iterator.hasNext()) {
        val entry = iterator.next()
        if (curTime >= entry.value) iterator.remove()
    }
}

/**
 * Returns false when the same receiver (by hash code) was seen within [duration] ms, true otherwise.
 */
fun Any.tryAcquire(duration: Long = 500): Boolean {
    val curTime = SystemClock.elapsedRealtime()
    evictExpired(curTime)
    val key = hashCode().toString()
    val last = timestamps[key]
    // With duration 500, last 1000 and curTime 1400, the gap of 400 is within range, so the call
    // is refused.
    val isIntercepted = last != null && curTime - last <= duration
    // Stored even when refused, so rapid repeats keep being refused.
    timestamps[key] = curTime
    return !isIntercepted
}
