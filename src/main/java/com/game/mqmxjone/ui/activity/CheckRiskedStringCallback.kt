/*
 * Attaches a CheckRiskedCallback, bound to the given activity, as the result handler on the
 * request callbacks it receives.
 */
package com.game.mqmxjone.ui.activity

import com.bytedance.sdk.commonsdk.biz.proguard.ext2.RequestCallbacks

internal class CheckRiskedStringCallback(private val activity: WheelActivity) :
    (RequestCallbacks) -> Unit {
    override fun invoke(stringCallback: RequestCallbacks) {
        stringCallback.onResult(CheckRiskedCallback(activity))
    }
}
