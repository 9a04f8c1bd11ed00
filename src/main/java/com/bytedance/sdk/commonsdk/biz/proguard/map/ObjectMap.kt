/*
 * Wraps a plain HashMap, so null keys and values are accepted, and put returns the value it
 * replaced. MapBuilder always yields a new empty map, and keyOf only prefixes the key with Keep=.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.map

/** The framework's shared object cache (AppComponent extras); keyOf marks a key that is kept. */
class ObjectMap<K, V> private constructor() {
    private val map = HashMap<K, V>()

    fun put(key: K, value: V): V? = map.put(key, value)

    fun get(key: K): V? = map[key]

    class MapBuilder<K, V> {
        fun build(): ObjectMap<K, V> = ObjectMap()
    }

    companion object {
        @JvmStatic
        fun keyOf(key: String): String = "Keep=$key"
    }
}
