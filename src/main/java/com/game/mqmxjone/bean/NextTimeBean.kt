package com.game.mqmxjone.bean

import androidx.annotation.Keep

/** Reply of Lottery/countDown: when the next draw opens (epoch ms). */
@Keep
data class NextTimeBean(
    val countdown: Long = 0
)
