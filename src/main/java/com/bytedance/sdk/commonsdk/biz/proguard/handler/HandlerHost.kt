/*
 * Default methods that share one main-looper Handler across all implementers; both methods ignore
 * a null runnable.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.handler

import android.os.Handler
import android.os.Looper

/**
 * 在主线程 Handler 上延时执行/移除任务
 */
interface HandlerHost {

    fun postDelayed(runnable: Runnable?, delayMillis: Long) {
        runnable?.let { mainHandler.postDelayed(it, delayMillis) }
    }

    fun removeCallbacks(runnable: Runnable?) {
        // Removes only pending posts of this same Runnable instance.
        runnable?.let { mainHandler.removeCallbacks(it) }
    }

    companion object {
        private val mainHandler = Handler(Looper.getMainLooper())
    }
}
