package com.game.mqmxjone.ui.activity

import com.google.gson.reflect.TypeToken
import com.game.mqmxjone.bean.RiskResponseBean

/**
 * Type passed to Gson by CheckRiskCallback when parsing risk-check data.
 */
class RiskResponseType : TypeToken<RiskResponseBean>()
