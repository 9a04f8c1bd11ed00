package com.game.mqmxjone.ui.activity

import com.tornebex.common.data.bean.ResultResponse

/** 奖励回调结果处理（结果不作处理） */
val RewardedCallBackResultHandler: (ResultResponse) -> Unit = {
}
