/*
 * A Gson TypeToken whose type makes fromJson build a UserStatisticsResultBean.
 */
package com.game.mqmxjone.ui.fragment

import com.google.gson.reflect.TypeToken
import com.game.mqmxjone.bean.UserStatisticsResultBean

class UserStatisticsResultType : TypeToken<UserStatisticsResultBean>() {
}
