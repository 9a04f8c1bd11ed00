/*
 * onClick runs only when the view's tryAcquire(delayMillis) returns true. The new listener
 * replaces any click listener set earlier.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.view

import android.view.View
import com.bytedance.sdk.commonsdk.biz.proguard.navigation.tryAcquire

/**
 * 防重复点击：同一个 View 在 [delayMillis] 内的再次点击被忽略。
 */
fun <T : View> T.clickWithDelay(delayMillis: Long = 500, onClick: (T) -> Unit) {
    setOnClickListener {
        if (it.tryAcquire(delayMillis)) onClick(this)
    }
}
