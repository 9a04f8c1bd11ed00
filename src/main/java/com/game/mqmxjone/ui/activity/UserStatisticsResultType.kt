package com.game.mqmxjone.ui.activity

import com.bytedance.sdk.commonsdk.biz.proguard.o00oO00O.o0OO00O
import com.game.mqmxjone.bean.UserStatisticsResultBean

/**
 * Named subclass fixing the type argument to UserStatisticsResultBean in class metadata.
 */
class UserStatisticsResultType : o0OO00O<UserStatisticsResultBean>()
