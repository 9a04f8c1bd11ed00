/*
 * View model exposing one lazily created Boolean LiveData, banUser, for observers to watch.
 */
package com.game.mqmxjone.domain.request

import androidx.lifecycle.MutableLiveData
import com.tornebex.common.base.CommonViewModel

class WheelViewModel :  CommonViewModel() {
    val banUser by lazy {
        MutableLiveData<Boolean>()
    }
}
