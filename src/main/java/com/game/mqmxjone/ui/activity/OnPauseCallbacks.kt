/*
 * Registers the shared OnPauseResultHandler object as the onResult handler on the given
 * RequestCallbacks.
 */
package com.game.mqmxjone.ui.activity

import com.bytedance.sdk.commonsdk.biz.proguard.ext2.RequestCallbacks

internal object OnPauseCallbacks : (RequestCallbacks) -> Unit {
    override fun invoke(callbacks: RequestCallbacks) {
        callbacks.onResult(OnPauseResultHandler)
    }
}
