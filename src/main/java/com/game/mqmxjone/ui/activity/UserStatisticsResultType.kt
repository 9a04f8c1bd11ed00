package com.game.mqmxjone.ui.activity

import com.google.gson.reflect.TypeToken
import com.game.mqmxjone.bean.UserStatisticsResultBean

/**
 * Named subclass fixing the type argument to UserStatisticsResultBean in class metadata.
 */
class UserStatisticsResultType : TypeToken<UserStatisticsResultBean>()
