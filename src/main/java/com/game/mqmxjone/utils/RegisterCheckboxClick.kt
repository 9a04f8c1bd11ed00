/*
 * Each click flips the agreement flag shared through Ref.BooleanRef and swaps the checkbox image
 * to match.
 */
package com.game.mqmxjone.utils

import android.view.View
import com.tornebex.common.ext.loadImage
import com.game.mqmxjone.R
import com.game.mqmxjone.databinding.DialogLoginBinding
import kotlin.jvm.internal.Ref

class RegisterCheckboxClick(
    private val isSelect: Ref.BooleanRef,
    private val binding: DialogLoginBinding
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The image is chosen from the value before the flip: true shows the normal image, false
        // shows the checked one.
        if (isSelect.element) {
            binding.loginIvSelect.loadImage(R.drawable.ic_cb_yellow_normal)
        } else {
            binding.loginIvSelect.loadImage(R.drawable.ic_cb_yellow_checked)
        }
        isSelect.element = !isSelect.element
    }
}
