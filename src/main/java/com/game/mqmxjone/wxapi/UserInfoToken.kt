package com.game.mqmxjone.wxapi

import com.google.gson.reflect.TypeToken
import com.game.mqmxjone.info.UserInfo

/**
 * 用户信息
 */
class UserInfoToken : TypeToken<UserInfo>()
