/*
 * Captures the nullable AddressItemBean type so Gson can parse address JSON into it.
 */
package com.game.mqmxjone.ui.activity

import com.google.gson.reflect.TypeToken
import com.game.mqmxjone.bean.AddressItemBean

class AddressItemTypeToken : TypeToken<AddressItemBean?>()
