/*
 * Runs a callback on the main thread at a fixed rate. A single-thread ScheduledThreadPoolExecutor
 * fires a TimerTask, the task posts MSG_TICK to a Handler on the main Looper, and the Handler
 * invokes the callback. isRunning blocks a second start. stop cancels the task, shuts down the
 * executor, drops queued ticks and clears all three fields, so the next start builds new ones with
 * the new callback.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.device2

import android.os.Handler
import android.os.Looper
import java.util.TimerTask
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * 周期性任务调度器
 * 基于Handler和ScheduledExecutorService实现的周期性任务执行
 */
class PeriodicTaskScheduler {
    companion object {
        /** 消息常量 */
        const val MSG_TICK = 1
    }

    /** 定时任务 */
    private var timerTask: TimerTask? = null

    /** 定时任务线程池 */
    private var executor: ScheduledExecutorService? = null

    /** Handler处理消息 */
    private var handler: Handler? = null

    /** 是否正在运行 */
    var isRunning = false

    /**
     * 开始周期性任务
     *
     * @param runnable 要执行的任务
     * @param initialDelay 初始延迟
     * @param period 执行周期
     * @param unit 时间单位
     */
    fun start(
        runnable: () -> Unit,
        initialDelay: Long = 0,
        period: Long = 1000,
        unit: TimeUnit = TimeUnit.MILLISECONDS
    ) {
        // While running, a later start call is ignored, even if it passes a different callback or
        // period.
        if (isRunning) return

        isRunning = true

        // 创建Handler，运行在主线程
        if (handler == null) {
            // The callback is captured when the Handler is created. Since stop sets the Handler to
            // null, each new start uses its own callback.
            handler = Handler(Looper.getMainLooper()) {
                runnable.invoke()
                // Returning true marks the message as handled.
                true
            }
        }

        // 创建定时任务
        if (timerTask == null) {
            timerTask = object : TimerTask() {
                override fun run() {
                    // Runs on the executor thread. If the main thread is busy, ticks queue up as
                    // messages.
                    handler?.sendEmptyMessage(MSG_TICK)
                }
            }
        }

        // 创建线程池
        if (executor == null) {
            executor = ScheduledThreadPoolExecutor(1) { r -> Thread(r) }
        }

        // 启动定时任务
        timerTask?.let {
            // The TimerTask is used only as a Runnable here. scheduleAtFixedRate throws
            // IllegalArgumentException if period is 0 or less.
            executor?.scheduleAtFixedRate(it, initialDelay, period, unit)
        }
    }

    /**
     * 停止周期性任务
     */
    fun stop() {
        isRunning = false

        // 取消定时任务
        timerTask?.apply {
            cancel()
            timerTask = null
        }

        // 关闭线程池
        executor?.apply {
            // shutdownNow interrupts the running tick and stops future ones. removeMessages then
            // drops ticks that were already posted.
            shutdownNow()
            executor = null
        }

        // 移除Handler消息
        handler?.apply {
            removeMessages(MSG_TICK)
            handler = null
        }
    }
}
