package com.game.mqmxjone.utils

import com.bytedance.sdk.commonsdk.biz.proguard.o00oO00O.o0OO00O
import com.game.mqmxjone.info.UserInfo

class UserInfoTypeToken : o0OO00O<UserInfo>()
