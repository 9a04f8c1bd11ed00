/*
 * A second UserLotteryBean type token, used when the parsed raffle payload is stored.
 */
package com.game.mqmxjone.ui.activity

import com.google.gson.reflect.TypeToken
import com.game.mqmxjone.bean.UserLotteryBean

class UserLotteryBeanTypeToken2 : TypeToken<UserLotteryBean>()
