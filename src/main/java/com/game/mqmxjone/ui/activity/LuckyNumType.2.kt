package com.game.mqmxjone.ui.activity

import com.google.gson.reflect.TypeToken
import com.game.mqmxjone.bean.LuckyNumBean

/**
 * Type passed to Gson by LuckyNumCallback to read available_num.
 */
class LuckyNumType : TypeToken<LuckyNumBean>()
