package com.game.mqmxjone.bean

import androidx.annotation.Keep

/** Reply of Lottery/raffleStatisticsNum: draws left today. */
@Keep
data class LuckyNumBean(
    val available_num: Int = 0
)
