package com.game.mqmxjone.ui.activity

import com.bytedance.sdk.commonsdk.biz.proguard.ext2.RequestCallbacks

/**激励回调*/
val RewardedCallBackCallback: (RequestCallbacks) -> Unit = { stringCallback ->
    stringCallback.onResult(RewardedCallBackResultHandler)
}
