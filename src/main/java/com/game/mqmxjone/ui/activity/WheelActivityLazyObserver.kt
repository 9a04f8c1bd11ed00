package com.game.mqmxjone.ui.activity

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import com.bytedance.sdk.commonsdk.biz.proguard.hooks.o0ooOOo
import com.bytedance.sdk.commonsdk.biz.proguard.o0OOO0o.OooO00o

/**
 * Forwards view-model state changes to the owning screen.
 */
class WheelActivityLazyObserver(
    private val owner: ViewModelStoreOwner
) : Observer<OooO00o> {

    override fun onChanged(value: OooO00o) {
        handleState(value)
    }

    /**
     * Each state subtype triggers one owner method, and unmatched subtypes are ignored. The casts
     * assume the owner is an o0ooOOo, which the initializer checks before attaching this observer.
     */
    fun handleState(state: OooO00o) {
        if (state is OooO00o.OooO0o) {
            (owner as o0ooOOo).OooOOo0(state.OooO0Oo())
        } else if (state is OooO00o.OooO0OO) {
            (owner as o0ooOOo).OooO0Oo(state.OooO0Oo())
        } else if (state is OooO00o.OooO0O0) {
            (owner as o0ooOOo).Oooo000()
        } else if (state is OooO00o.OooOO0O) {
            (owner as o0ooOOo).OooOoo0()
        } else if (state is OooO00o.OooOOO0) {
            (owner as o0ooOOo).OoooO()
        } else if (state is OooO00o.OooO) {
            (owner as o0ooOOo).OooOo00()
        } else if (state is OooO00o.OooOO0) {
            (owner as o0ooOOo).OooOo0()
        }
    }
}
