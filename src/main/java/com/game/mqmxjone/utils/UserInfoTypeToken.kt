/*
 * Gives Gson the UserInfo type for parsing login response data.
 */
package com.game.mqmxjone.utils

import com.google.gson.reflect.TypeToken
import com.game.mqmxjone.info.UserInfo

class UserInfoTypeToken : TypeToken<UserInfo>()
