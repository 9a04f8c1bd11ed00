/*
 * Accepts the full-game activity's ActivityFullGameBinding as a callback and leaves it untouched.
 */
package com.game.mqmxjone.ui.activity

import com.game.mqmxjone.databinding.ActivityFullGameBinding

internal class DataBindingCallback : (ActivityFullGameBinding) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") binding: ActivityFullGameBinding) {}
}
