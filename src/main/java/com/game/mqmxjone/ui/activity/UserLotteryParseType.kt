/*
 * Gson type token for a nullable UserLotteryBean, used for the first parse, which checks that the
 * data parses at all.
 */
package com.game.mqmxjone.ui.activity

import com.google.gson.reflect.TypeToken
import com.game.mqmxjone.bean.UserLotteryBean

class UserLotteryParseType : TypeToken<UserLotteryBean?>()
