/*
 * Gives Gson the UserLotteryBean type for parsing raffle payloads.
 */
package com.game.mqmxjone.ui.activity

import com.google.gson.reflect.TypeToken
import com.game.mqmxjone.bean.UserLotteryBean

class UserLotteryBeanTypeToken : TypeToken<UserLotteryBean>()
