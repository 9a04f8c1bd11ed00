package com.game.mqmxjone.ui.activity

import com.google.gson.reflect.TypeToken
import com.game.mqmxjone.bean.LuckyNumBean

/**
 * Captures LuckyNumBean's generic type for Gson parsing of this response.
 * Type passed to Gson by LuckyNumCallback to read available_num.
 */
internal class LuckyNumType : TypeToken<LuckyNumBean>()
