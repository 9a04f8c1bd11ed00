package com.game.mqmxjone.ui.activity

import com.bytedance.sdk.commonsdk.biz.proguard.o00oO00O.o0OO00O
import com.game.mqmxjone.bean.LuckyNumBean

/**
 * Type passed to Gson by LuckyNumCallback to read available_num.
 */
class LuckyNumType : o0OO00O<LuckyNumBean>()
