package com.game.mqmxjone.ui.activity

import com.bytedance.sdk.commonsdk.biz.proguard.o00oO00O.o0OO00O
import com.game.mqmxjone.bean.AddressItemBean

class AddressItemTypeToken : o0OO00O<AddressItemBean?>()
