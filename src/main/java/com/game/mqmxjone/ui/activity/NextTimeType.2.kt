package com.game.mqmxjone.ui.activity

import com.bytedance.sdk.commonsdk.biz.proguard.o00oO00O.o0OO00O
import com.game.mqmxjone.bean.NextTimeBean

/**
 * Type passed to Gson by InitWheelUiCallback to read the countdown bean.
 */
class NextTimeType : o0OO00O<NextTimeBean>()
