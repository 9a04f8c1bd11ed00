/*
 * Counts down from a duration set in seconds and reports the whole seconds left through the
 * callbacks registered in start. start resets remainingTime to duration and hands tick to the
 * PeriodicTaskScheduler. Each tick reports the time, then subtracts 1000 ms; once the value goes
 * negative, it stops the scheduler and fires onFinish. format and getTimeParts read remainingTime
 * to build display strings. setDuration stops any running countdown, so the new duration applies
 * on the next start.
 */
package com.tornebex.common.utils

import com.bytedance.sdk.commonsdk.biz.proguard.device2.PeriodicTaskScheduler

/**
 * 倒计时
 */
class CountDownTimer {

    val countDownService: PeriodicTaskScheduler by lazy {
        PeriodicTaskScheduler()
    }

    //毫秒
    private var duration: Long = 60 * 1000

    //毫秒
    var remainingTime: Long = 0

    /**
     * 是否正在执行倒计时（默认空闲）
     * */
    var running = false

    var callbacks: Callbacks? = null

    init {
        setDuration(60)
    }

    private fun tick() {
        // Reports before subtracting: with 60 s set, onTick sees 60, 59, … 0, and the drop to
        // -1000 after 0 ends it, so there are 61 onTick calls in all.
        val timeInSeconds = (this.remainingTime / 1000).toInt()
        callbacks?.onTick?.invoke(timeInSeconds)
        remainingTime -= 1000L
        if (remainingTime < 0) {
            cancel()
            callbacks?.onFinish?.invoke()
        }
    }

    /**
     * 取消倒计时
     * */
    fun cancel() {
        running = false
        countDownService.stop()
    }

    /**
     * 格式化倒计时时间
     * isHms 格式化时分秒
     * isPaddingZero 不足两位时是否补位0
     */
    fun format(sec: Int, isHms: Boolean = false, isPaddingZero: Boolean = true): String {
        if (!isHms) {
            // Only 1 to 9 get a leading zero; 0 comes back as "0" and negative values are left as
            // they are.
            return if (isPaddingZero && (sec < 10)) {
                if (sec > 0) ("0" + sec.toString() + "") else sec.toString()
            } else {
                sec.toString()
            }
        } else {
            // This branch ignores sec and uses remainingTime: 3725000 ms gives hour 1, minute 62 -
            // 60 = 2 and second 5, formatted as "01:02:05".
            val hour = remainingTime / 1000 / 60 / 60
            val minute = remainingTime / 1000 / 60 - hour * 60
            val second = remainingTime / 1000 % 60

            val sb = StringBuffer()

            if (isPaddingZero && (hour < 10)) {
                sb.append("0$hour:")
            } else {
                sb.append("$hour:")
            }

            if (isPaddingZero && (minute < 10)) {
                sb.append("0$minute:")
            } else {
                sb.append("$minute:")
            }

            if (isPaddingZero && (second < 10)) {
                sb.append("0$second")
            } else {
                sb.append("$second")
            }

            return sb.toString()
        }
    }

    /**
     * 获取格式化后的倒计时的时分秒，[hour,min,sec]
     * */
    fun getTimeParts(): Array<String> {
        val hour = remainingTime / 1000 / 60 / 60
        val minute = remainingTime / 1000 / 60 - hour * 60
        val second = remainingTime / 1000 % 60

        return arrayOf(
            (if (hour < 10) {
                "0$hour"
            } else {
                "$hour"
            }),
            (if (minute < 10) {
                "0$minute"
            } else {
                "$minute"
            }),
            (if (second < 10) {
                "0$second"
            } else {
                "$second"
            })
        )
    }

    /**
     * 倒计时是否正在运行
     * */
    fun isActive(): Boolean = countDownService.isRunning

    /**
     * 设置倒计时间，单位秒
     * */
    fun setDuration(time: Long) {
        duration = time * 1000
        cancel()
    }

    /**
     * 启动倒计时
     * */
    fun start(callback: Callbacks.() -> Unit = {}) {
        // Callbacks are replaced even while a countdown is running, so a second start swaps the
        // listeners but does not restart the count.
        callbacks = Callbacks().apply(callback)

        if (isActive()) return
        remainingTime = duration
        callbacks?.onStart?.invoke()

        countDownService.start({
            tick()
        })
    }

    class Callbacks {

        var onStart: (() -> Unit)? = null

        var onTick: ((time: Int) -> Unit)? = null

        var onFinish: (() -> Unit)? = null

        fun onStart(onStart: () -> Unit) {
            this.onStart = onStart
        }

        fun onTick(onTick: (time: Int) -> Unit) {
            this.onTick = onTick
        }

        fun onFinish(onFinish: () -> Unit) {
            this.onFinish = onFinish
        }

    }

}
