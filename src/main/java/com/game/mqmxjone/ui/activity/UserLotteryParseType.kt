package com.game.mqmxjone.ui.activity

import com.bytedance.sdk.commonsdk.biz.proguard.o00oO00O.o0OO00O
import com.game.mqmxjone.bean.UserLotteryBean

/**
 * Nullable type argument; used for the first parse, which checks that the data holds a lottery.
 */
class UserLotteryParseType : o0OO00O<UserLotteryBean?>()
