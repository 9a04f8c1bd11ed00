package com.game.mqmxjone.utils

import android.text.style.ClickableSpan
import android.view.View
import androidx.lifecycle.LifecycleOwner

/**
 * 协议跳转
 */
class AgreementSpan(
    private val owner: LifecycleOwner
) : ClickableSpan() {
    /**
     * A tap opens the privacy dialog as non-cancelable, without its deny button.
     */
    override fun onClick(widget: View) {
        DialogHelper.showPrivacy(owner, denyVisible = false, isCancelable = false)
    }
}
