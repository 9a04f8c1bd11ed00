/*
 * Replaces the default uncaught exception handler with one that drops a TimeoutException on the
 * FinalizerWatchdogDaemon thread and passes everything else to the handler in place at install
 * time.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.device2

import java.util.concurrent.TimeoutException

object UncaughtExceptionHelper {

    // 安装前的默认异常处理器
    private var previousHandler: Thread.UncaughtExceptionHandler? = null

    fun dispatchUncaughtException(t: Thread, e: Throwable) {
        val ignoreException = t.name == "FinalizerWatchdogDaemon" && e is TimeoutException
        if (!ignoreException) {
            // If no handler existed at install, every exception is dropped here.
            previousHandler?.uncaughtException(t, e)
        }
    }

    fun installHandler() {
        // The old handler must be read before replacing it.
        previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(UncaughtExceptionHelper::dispatchUncaughtException)
    }

}
