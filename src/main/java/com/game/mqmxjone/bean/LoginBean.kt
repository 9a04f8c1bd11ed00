package com.game.mqmxjone.bean

import androidx.annotation.Keep

/**
 * 短信验证码注册（User/mobilelogin）的请求参数；password 为 MD5。
 */
@Keep
data class LoginBean(
    val mobile: String = "",
    val password: String = "",
    val code: String = "",
    val gamekey: String = "",
    val device_id: String = "",
)
