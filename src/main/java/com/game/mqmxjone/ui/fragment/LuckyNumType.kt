/*
 * A Gson TypeToken whose type makes fromJson build a LuckyNumBean.
 */
package com.game.mqmxjone.ui.fragment

import com.google.gson.reflect.TypeToken
import com.game.mqmxjone.bean.LuckyNumBean

class LuckyNumType : TypeToken<LuckyNumBean>() {
}
