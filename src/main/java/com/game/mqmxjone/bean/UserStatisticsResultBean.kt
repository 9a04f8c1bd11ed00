package com.game.mqmxjone.bean

import androidx.annotation.Keep

/** Reply of Lottery/raffleStatistics2 and raffleStatisticsFail2: coins paid and draws left. */
@Keep
data class UserStatisticsResultBean(
    val available_num: Int = 0,
    val price: Double = 0.0,
    val game_addiction_enable: Int = 0
)
