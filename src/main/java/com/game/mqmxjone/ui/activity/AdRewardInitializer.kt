/*
 * Builds a new TTAdReward on every call, serving as a no-argument factory.
 */
package com.game.mqmxjone.ui.activity

import com.game.mqmxjone.merge.TTAdReward

internal object AdRewardInitializer : () -> TTAdReward {
    override fun invoke(): TTAdReward = TTAdReward()
}
