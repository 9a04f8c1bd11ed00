package com.game.mqmxjone.bean

import androidx.annotation.Keep

/**
 * 短信验证码登录（User/verificationLogin）的请求参数。
 */
@Keep
data class VerificationLoginBean(
    val mobile: String = "",
    val code: String = "",
    val gamekey: String = "",
    val device_id: String = "",
)
