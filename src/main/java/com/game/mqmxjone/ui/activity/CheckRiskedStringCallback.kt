package com.game.mqmxjone.ui.activity

import com.bytedance.sdk.commonsdk.biz.proguard.ext2.o000oOoO

/**
 * Passes a new CheckRiskedCallback for this activity to the string callback.
 */
internal class CheckRiskedStringCallback(private val activity: WheelActivity) :
    (o000oOoO) -> Unit {
    override fun invoke(stringCallback: o000oOoO) {
        stringCallback.OooO0o0(CheckRiskedCallback(activity))
    }
}
