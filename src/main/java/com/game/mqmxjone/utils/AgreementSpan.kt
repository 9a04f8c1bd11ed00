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
     * A tap opens the agreement dialog as non-cancelable, with isForbidPermission set to true.
     */
    override fun onClick(widget: View) {
        DialogHelper.showPrivacy(owner, denyVisible = false, isCancelable = false)
    }
}
