/*
 * Captures the RiskResponseBean type so Gson can parse risk-check data.
 */
package com.game.mqmxjone.ui.activity

import com.google.gson.reflect.TypeToken
import com.game.mqmxjone.bean.RiskResponseBean

class CheckRiskedResponseType : TypeToken<RiskResponseBean>()
