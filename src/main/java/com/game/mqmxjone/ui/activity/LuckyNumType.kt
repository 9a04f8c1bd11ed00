package com.game.mqmxjone.ui.activity

import com.google.gson.reflect.TypeToken
import com.game.mqmxjone.bean.LuckyNumBean

/**
 * Captures LuckyNumBean's generic type for Gson parsing of this response.
 */
internal class LuckyNumType : TypeToken<LuckyNumBean>()
