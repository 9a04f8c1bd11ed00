package com.game.mqmxjone.ui.activity

import com.google.gson.reflect.TypeToken
import com.game.mqmxjone.bean.RiskResponseBean

/**
 * Captures the generic type for Gson parsing.
 * Type passed to Gson by CheckRiskCallback when parsing risk-check data.
 */
internal class RiskResponseType : TypeToken<RiskResponseBean>()
