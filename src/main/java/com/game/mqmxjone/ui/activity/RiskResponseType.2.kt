package com.game.mqmxjone.ui.activity

import com.bytedance.sdk.commonsdk.biz.proguard.o00oO00O.o0OO00O
import com.game.mqmxjone.bean.RiskResponseBean

/**
 * Type passed to Gson by CheckRiskCallback when parsing risk-check data.
 */
class RiskResponseType : o0OO00O<RiskResponseBean>()
