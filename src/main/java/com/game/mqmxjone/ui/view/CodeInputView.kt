/*
 * An EditText whose content property returns its current text as a String.
 */
package com.game.mqmxjone.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText

/**
 * 验证码输入框：content 为已输入的验证码
 */
class CodeInputView(context: Context, attrs: AttributeSet?) : EditText(context, attrs) {
    val content: String
        get() = text.toString()
}
