package com.game.mqmxjone.ui.fragment

import com.bytedance.sdk.commonsdk.biz.proguard.o00oO00O.o0OO00O
import com.game.mqmxjone.bean.NextTimeBean

/**
 * Its type is passed to Gson's fromJson as the NextTimeBean target.
 */
class NextTimeType : o0OO00O<NextTimeBean>() {
}
