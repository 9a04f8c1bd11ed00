/*
 * Clickable span that opens the privacy dialog for its owner, with the deny button hidden and
 * cancelling disabled.
 */
package com.game.mqmxjone.utils

import android.text.style.ClickableSpan
import android.view.View
import androidx.lifecycle.LifecycleOwner

/**
 * 密码登录弹框中的可点击文字
 */
class LoginLinkSpan(private val owner: LifecycleOwner) : ClickableSpan() {
    override fun onClick(widget: View) {
        DialogHelper.showPrivacy(owner, denyVisible = false, isCancelable = false)
    }
}
