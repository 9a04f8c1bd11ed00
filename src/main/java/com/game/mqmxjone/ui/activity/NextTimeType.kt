package com.game.mqmxjone.ui.activity

import com.bytedance.sdk.commonsdk.biz.proguard.o00oO00O.o0OO00O
import com.game.mqmxjone.bean.NextTimeBean

/** Captures the generic type for Gson parsing. */
internal class NextTimeType : o0OO00O<NextTimeBean>()
