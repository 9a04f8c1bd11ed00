package com.game.mqmxjone.bean

import androidx.annotation.Keep

/**
 * One entry of the IP look-up's answer; origipquery is the IP it was asked about.
 */
@Keep
data class IpLocationBean(val origipquery: String? = null)
