package com.game.mqmxjone.ui.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.tornebex.common.base.CommonViewModel

class SettingViewModel : CommonViewModel() {

    val back: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }


    /**
     * Every back click writes true, so every update of back signals one click.
     */
    fun onBackClick(view: View) {
        back.value = true
    }
}
