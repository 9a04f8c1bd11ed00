package com.game.mqmxjone.ui.activity

import com.bytedance.sdk.commonsdk.biz.proguard.o00oO00O.o0OO00O
import com.game.mqmxjone.bean.LuckyNumBean

/**
 * Captures LuckyNumBean's generic type for Gson parsing of this response.
 */
internal class LuckyNumType : o0OO00O<LuckyNumBean>()
