package com.game.mqmxjone.ui.activity

import com.bytedance.sdk.commonsdk.biz.proguard.o00oO00O.o0OO00O
import com.game.mqmxjone.bean.RewardBean

/**
 * Named subclass fixing the type argument to List<RewardBean> in class metadata.
 */
class RewardListType : o0OO00O<List<RewardBean>>()
