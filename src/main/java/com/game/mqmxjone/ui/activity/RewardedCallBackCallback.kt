package com.game.mqmxjone.ui.activity

import com.bytedance.sdk.commonsdk.biz.proguard.ext2.o000oOoO

/**激励回调*/
val RewardedCallBackCallback: (o000oOoO) -> Unit = { stringCallback ->
    stringCallback.OooO0o0(RewardedCallBackResultHandler)
}
