/*
 * Registers the do-nothing LuckyTimeCallback as the result handler on the request callbacks passed
 * in.
 */
package com.game.mqmxjone.ui.activity

import com.bytedance.sdk.commonsdk.biz.proguard.ext2.RequestCallbacks

internal object LuckyTimeStringCallback : (RequestCallbacks) -> Unit {
    override fun invoke(stringCallback: RequestCallbacks) {
        stringCallback.onResult(LuckyTimeCallback)
    }
}
