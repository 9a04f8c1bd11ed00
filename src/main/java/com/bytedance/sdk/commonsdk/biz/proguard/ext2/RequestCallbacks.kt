package com.bytedance.sdk.commonsdk.biz.proguard.ext2

import com.tornebex.common.data.bean.ResultResponse
import androidx.annotation.Nullable

/**
 * Holds three optional request callbacks: start, result and finish. The properties are read-only
 * from outside, so they are set only through the block methods. The OrNull variants also accept
 * null to clear a slot, and a later call replaces an earlier one.
 */
class RequestCallbacks {

    @Nullable
    var onStart: (() -> Unit)? = null
        private set

    @Nullable
    var onResult: ((res: ResultResponse) -> Unit)? = null
        private set

    @Nullable
    var onFinish: (() -> Unit)? = null
        private set

    fun onStart(block: () -> Unit) {
        onStart = block
    }

    fun onStartOrNull(block: (() -> Unit)?) {
        onStart = block
    }

    fun onResult(block: (res: ResultResponse) -> Unit) {
        onResult = block
    }

    fun onResultOrNull(block: ((res: ResultResponse) -> Unit)?) {
        onResult = block
    }

    fun onFinish(block: () -> Unit) {
        onFinish = block
    }

    fun onFinishOrNull(block: (() -> Unit)?) {
        onFinish = block
    }
}
