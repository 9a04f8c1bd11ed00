package com.game.mqmxjone.utils

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.game.mqmxjone.databinding.DialogLoginBinding

class RegisterPasswordToggleClick(
    private val binding: DialogLoginBinding
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (!binding.loginIvEye.isSelected) {
            binding.loginEtPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            binding.loginEtPwd.transformationMethod =
                PasswordTransformationMethod.getInstance()
        }
        binding.loginIvEye.isSelected = !binding.loginIvEye.isSelected
        binding.loginEtPwd.setSelection(binding.loginEtPwd.length())
    }
}
