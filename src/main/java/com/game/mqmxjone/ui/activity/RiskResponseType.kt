package com.game.mqmxjone.ui.activity

import com.bytedance.sdk.commonsdk.biz.proguard.o00oO00O.o0OO00O
import com.game.mqmxjone.bean.RiskResponseBean

/** Captures the generic type for Gson parsing. */
internal class RiskResponseType : o0OO00O<RiskResponseBean>()
