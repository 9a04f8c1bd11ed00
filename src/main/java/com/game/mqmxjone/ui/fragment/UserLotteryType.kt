/*
 * A Gson TypeToken whose type makes fromJson build a UserLotteryBean.
 */
package com.game.mqmxjone.ui.fragment

import com.google.gson.reflect.TypeToken
import com.game.mqmxjone.bean.UserLotteryBean

class UserLotteryType : TypeToken<UserLotteryBean>() {
}
