/*
 * A Gson TypeToken whose type makes fromJson build a NextTimeBean.
 */
package com.game.mqmxjone.ui.fragment

import com.google.gson.reflect.TypeToken
import com.game.mqmxjone.bean.NextTimeBean

class NextTimeType : TypeToken<NextTimeBean>() {
}
