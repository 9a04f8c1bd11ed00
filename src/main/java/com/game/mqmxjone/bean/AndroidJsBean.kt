package com.game.mqmxjone.bean

import androidx.annotation.Keep

/** Sent to the game page's adCloseCallGame: the ad button's name and the coins it earned. */
@Keep
data class AndroidJsBean(
    val adName: String = "",
    val coin: String = ""
)
