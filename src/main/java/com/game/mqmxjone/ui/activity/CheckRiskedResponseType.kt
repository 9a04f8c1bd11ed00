package com.game.mqmxjone.ui.activity

import com.bytedance.sdk.commonsdk.biz.proguard.o00oO00O.o0OO00O
import com.game.mqmxjone.bean.RiskResponseBean

/**
 * Type passed to Gson by CheckRiskedCallback; same bean as RiskResponseType.
 */
class CheckRiskedResponseType : o0OO00O<RiskResponseBean>()
