/*
 * A Gson TypeToken whose type makes fromJson build a RiskResponseBean.
 */
package com.game.mqmxjone.ui.fragment

import com.google.gson.reflect.TypeToken
import com.game.mqmxjone.bean.RiskResponseBean

class RiskResponseType : TypeToken<RiskResponseBean>() {
}
