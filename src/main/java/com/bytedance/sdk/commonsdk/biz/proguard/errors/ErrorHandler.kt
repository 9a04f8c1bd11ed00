/*
 * Stores one process-wide interceptor lambda; each call to setInterceptor replaces the one stored
 * before.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.errors

/** Global error hook: the interceptor says whether an error is to be ignored. */
object ErrorHandler {
    private var interceptor: ((Throwable) -> Boolean)? = null

    fun setInterceptor(interceptor: (Throwable) -> Boolean) {
        this.interceptor = interceptor
    }
}
