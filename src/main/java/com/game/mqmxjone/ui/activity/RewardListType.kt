/*
 * Gson type token for parsing a JSON array into a list of RewardBean.
 */
package com.game.mqmxjone.ui.activity

import com.google.gson.reflect.TypeToken
import com.game.mqmxjone.bean.RewardBean

class RewardListType : TypeToken<List<RewardBean>>()
