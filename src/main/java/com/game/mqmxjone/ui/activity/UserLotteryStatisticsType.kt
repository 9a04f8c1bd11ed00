/*
 * Gson type token for UserLotteryBean, used by RequestUserLotteryStatisticsResultHandler's
 * parsing.
 */
package com.game.mqmxjone.ui.activity

import com.google.gson.reflect.TypeToken
import com.game.mqmxjone.bean.UserLotteryBean

internal class UserLotteryStatisticsType : TypeToken<UserLotteryBean>()
