/*
 * Closes each non-null argument in order. An exception from one close neither escapes nor stops
 * the rest.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.util

import java.io.Closeable

/**
 * 流工具。
 */
object StreamUtils {
    fun closeQuietly(vararg closeables: Closeable?) {
        closeables.forEach {
            try {
                it?.close()
            } catch (e: Exception) {
                // 关闭失败时忽略
            }
        }
    }
}
