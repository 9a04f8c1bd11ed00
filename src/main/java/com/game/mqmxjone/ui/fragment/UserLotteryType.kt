package com.game.mqmxjone.ui.fragment

import com.bytedance.sdk.commonsdk.biz.proguard.o00oO00O.o0OO00O
import com.game.mqmxjone.bean.UserLotteryBean

/**
 * Its type is passed to Gson's fromJson as the UserLotteryBean target.
 */
class UserLotteryType : o0OO00O<UserLotteryBean>() {
}
