package com.game.mqmxjone.ui.viewmodel

import androidx.databinding.ObservableBoolean
import com.tornebex.common.base.CommonViewModel

class RegisterViewModel : CommonViewModel() {
    /**
     * This starts false and is created on the first getShowDel() call. Later calls return that
     * same instance.
     */
    private val showDel by lazy { ObservableBoolean(false) }

    fun getShowDel(): ObservableBoolean {
        return showDel
    }

}
