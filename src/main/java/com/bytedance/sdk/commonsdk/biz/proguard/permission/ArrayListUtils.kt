/*
 * Builds a mutable ArrayList from varargs, sized to the number of arguments; passing none gives an
 * empty list.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.permission

object ArrayListUtils {

    fun <T> arrayListOf(vararg array: T): ArrayList<T> {
        return if (array.isEmpty()) {
            ArrayList()
        } else {
            ArrayList<T>(array.size).apply { addAll(array) }
        }
    }
}
