package com.game.mqmxjone.ui.activity

import com.google.gson.reflect.TypeToken
import com.game.mqmxjone.bean.NextTimeBean

/** Captures the generic type for Gson parsing. */
internal class NextTimeType : TypeToken<NextTimeBean>()
