package com.game.mqmxjone.ui.activity

import com.bytedance.sdk.commonsdk.biz.proguard.o00oO00O.o0OO00O
import com.game.mqmxjone.bean.UserLotteryBean

/**
 * Same nullable type; used for the second parse, whose result is stored on the activity.
 */
class UserLotteryFallbackType : o0OO00O<UserLotteryBean?>()
