/*
 * Supplies a new TTAdReward instance each time it is invoked.
 */
package com.game.mqmxjone.ui.activity

import com.game.mqmxjone.merge.TTAdReward

internal object AdRewardFactory : () -> TTAdReward {
    override fun invoke(): TTAdReward = TTAdReward()
}
