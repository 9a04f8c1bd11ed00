/*
 * A setup callback for FragmentGameBinding; its body does nothing with the binding.
 */
package com.game.mqmxjone.ui.fragment

import com.game.mqmxjone.databinding.FragmentGameBinding

internal object GameDataBindingInit : Function1<FragmentGameBinding, Unit> {
    override fun invoke(fragmentGameBinding: FragmentGameBinding) {
    }
}
