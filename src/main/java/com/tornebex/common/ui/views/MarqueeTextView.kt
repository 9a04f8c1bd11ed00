/*
 * A text view that always reports itself focused, so TextView's marquee scrolling can run without
 * it holding real focus.
 */
package com.tornebex.common.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * @Description : 跑马灯
 */
class MarqueeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(
    context, attrs, defStyleAttr
) {

    override fun isFocused(): Boolean {
        return true
    }

}
