package com.game.mqmxjone.ui.activity

import com.google.gson.reflect.TypeToken
import com.game.mqmxjone.bean.NextTimeBean

/**
 * Captures the generic type for Gson parsing.
 * Type passed to Gson by InitWheelUiCallback to read the countdown bean.
 */
internal class NextTimeType : TypeToken<NextTimeBean>()
