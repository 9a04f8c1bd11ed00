package com.game.mqmxjone.ui.viewmodel

import androidx.databinding.ObservableBoolean
import com.tornebex.common.base.CommonViewModel

class LoginViewModel : CommonViewModel() {
    /**
     * This starts false and is created on first access. Later reads return that same instance.
     */
    val showDel by lazy { ObservableBoolean(false) }

}
