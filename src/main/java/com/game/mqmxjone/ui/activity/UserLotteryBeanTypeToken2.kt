package com.game.mqmxjone.ui.activity

import com.bytedance.sdk.commonsdk.biz.proguard.o00oO00O.o0OO00O
import com.game.mqmxjone.bean.UserLotteryBean

/**
 * Same type as UserLotteryBeanTypeToken, used for the second parse.
 */
class UserLotteryBeanTypeToken2 : o0OO00O<UserLotteryBean>()
