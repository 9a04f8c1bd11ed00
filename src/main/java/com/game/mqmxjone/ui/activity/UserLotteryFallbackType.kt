/*
 * Gson type token for a nullable UserLotteryBean, used for the second parse of the lottery data.
 */
package com.game.mqmxjone.ui.activity

import com.google.gson.reflect.TypeToken
import com.game.mqmxjone.bean.UserLotteryBean

class UserLotteryFallbackType : TypeToken<UserLotteryBean?>()
