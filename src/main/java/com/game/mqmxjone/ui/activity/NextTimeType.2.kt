package com.game.mqmxjone.ui.activity

import com.google.gson.reflect.TypeToken
import com.game.mqmxjone.bean.NextTimeBean

/**
 * Type passed to Gson by InitWheelUiCallback to read the countdown bean.
 */
class NextTimeType : TypeToken<NextTimeBean>()
