/*
 * One shared main-thread timer drives isShowing: show restarts the countdown, and hide cancels it
 * and clears the flag.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.helper

import android.os.Handler
import android.os.Looper

/**
 * The app-wide loading state for requests whose host shows no loading of its own: it turns on
 * only when a request lasts longer than the given delay, and off when the request ends.
 */
object LoadingHelper {
    private val handler = Handler(Looper.getMainLooper())
    private val showRunnable = Runnable { isShowing = true }

    @Volatile
    var isShowing = false
        private set

    fun show(delayMs: Long) {
        // Cancelling first keeps a single pending switch; for example, show(300) followed by
        // show(500) 100 ms later turns loading on at 600 ms.
        handler.removeCallbacks(showRunnable)
        handler.postDelayed(showRunnable, delayMs)
    }

    fun hide() {
        handler.removeCallbacks(showRunnable)
        isShowing = false
    }
}
