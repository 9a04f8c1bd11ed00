/*
 * runAsync hands a block to a cached pool that reuses idle threads and creates new ones on demand,
 * so blocks may run at the same time. runOnMain queues the block on the main looper.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.thread

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 线程切换：后台线程池执行，或投递到主线程执行。
 */
object MainThread2 {
    private val handler = Handler(Looper.getMainLooper())
    private val executor: ExecutorService = Executors.newCachedThreadPool()

    fun runAsync(block: () -> Unit) {
        executor.execute(block)
    }

    fun runOnMain(block: () -> Unit) {
        handler.post(block)
    }
}
