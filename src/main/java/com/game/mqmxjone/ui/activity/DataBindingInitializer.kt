/*
 * Binding setup hook that does nothing with the ActivityWheelBinding it receives.
 */
package com.game.mqmxjone.ui.activity

import com.game.mqmxjone.databinding.ActivityWheelBinding

internal object DataBindingInitializer : (ActivityWheelBinding) -> Unit {
    override fun invoke(it: ActivityWheelBinding) {
    }
}
