/*
 * A no-argument function object that returns a newly built TTAdReward on each call.
 */
package com.game.mqmxjone.ui.fragment

import com.game.mqmxjone.merge.TTAdReward

internal object AdRewardProvider : Function0<TTAdReward> {
    override fun invoke(): TTAdReward = TTAdReward()
}
