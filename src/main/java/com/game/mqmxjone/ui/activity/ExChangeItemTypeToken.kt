/*
 * Captures the nullable ExChangeItemBean type so Gson can parse goods JSON into it.
 */
package com.game.mqmxjone.ui.activity

import com.google.gson.reflect.TypeToken
import com.game.mqmxjone.bean.ExChangeItemBean

class ExChangeItemTypeToken : TypeToken<ExChangeItemBean?>()
