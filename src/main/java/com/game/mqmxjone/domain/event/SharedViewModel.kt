/*
 * Shares the current user, selected address and game info as LiveData holders, each created on
 * first access; they start with no value, so observers get nothing until one is set.
 */
package com.game.mqmxjone.domain.event

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.game.mqmxjone.bean.AddressBean
import com.game.mqmxjone.info.GameInfo
import com.game.mqmxjone.info.UserInfo

class SharedViewModel: ViewModel() {

    val userInfo: MutableLiveData<UserInfo> by lazy {
        MutableLiveData<UserInfo>()
    }

    val addressSelect: MutableLiveData<AddressBean> by lazy {
        MutableLiveData<AddressBean>()
    }

    val gameInfo: MutableLiveData<GameInfo> by lazy {
        MutableLiveData<GameInfo>()
    }
}
