package com.game.mqmxjone.ui.activity

import com.bytedance.sdk.commonsdk.biz.proguard.o00oO00O.o0OO00O
import com.game.mqmxjone.bean.UserLotteryBean

/**
 * Captures UserLotteryBean's generic type for Gson parsing of statistics responses.
 */
internal class UserLotteryStatisticsType : o0OO00O<UserLotteryBean>()
