/*
 * Toggles password visibility. The selected state of loginEye records whether the text is shown,
 * and the transformation is chosen from that state before it flips.
 */
package com.game.mqmxjone.utils

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.game.mqmxjone.databinding.DialogLoginBinding

class RegisterPasswordToggleClick(
    private val binding: DialogLoginBinding
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (!binding.loginEye.isSelected) {
            binding.loginEtPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            binding.loginEtPassword.transformationMethod =
                PasswordTransformationMethod.getInstance()
        }
        binding.loginEye.isSelected = !binding.loginEye.isSelected
        // After the transformation changes, the cursor is put back at the end of the text.
        binding.loginEtPassword.setSelection(binding.loginEtPassword.length())
    }
}
