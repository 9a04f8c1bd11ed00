package com.game.mqmxjone.ui.fragment

import com.bytedance.sdk.commonsdk.biz.proguard.o00oO00O.o0OO00O
import com.game.mqmxjone.bean.UserStatisticsResultBean

/**
 * Fixes the generic argument to UserStatisticsResultBean; the body adds no members.
 */
class UserStatisticsResultType : o0OO00O<UserStatisticsResultBean>() {
}
