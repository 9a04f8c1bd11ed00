package com.game.mqmxjone.ui.activity

import com.bytedance.sdk.commonsdk.biz.proguard.o00oO00O.o0OO00O
import com.game.mqmxjone.bean.UserLotteryBean

/**
 * Carries the full generic type of UserLotteryBean for Gson parsing.
 */
class UserLotteryBeanTypeToken : o0OO00O<UserLotteryBean>()
