package com.game.mqmxjone.bean

import androidx.annotation.Keep

/**
 * 重置密码（User/resetpwd）的请求参数；password 为新密码的 MD5。
 */
@Keep
data class ModifyPwdBean(
    val mobile: String = "",
    val code: String = "",
    val password: String = "",
    val gamekey: String = "",
    val device_id: String = "",
)
