/*
 * Stand-in for LoadSir's LoadService (an AAR not reachable here): shows one page state's layout over
 * the registered content, or the content itself.
 */
package com.kingja.loadsir.core

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.kingja.loadsir.callback.Callback

class LoadService<T> internal constructor(
    private val layout: FrameLayout,
    private val callbacks: Map<Class<out Callback>, Callback>
) {
    private val views = mutableMapOf<Class<out Callback>, View>()

    private fun viewOf(type: Class<out Callback>): View? {
        val callback = callbacks[type] ?: return null
        // Inflated state views get no click listener in this stub, so a tap never reaches
        // onReloadEvent or the reload listener, as it does in LoadSir.
        return views.getOrPut(type) { LayoutInflater.from(layout.context).inflate(callback.onCreateView(), layout, false) }
    }

    fun setCallBack(callback: Class<out Callback>, transport: Transport): LoadService<T> {
        val instance = callbacks[callback] ?: return this
        transport.order(layout.context, viewOf(callback), instance)
        return this
    }

    fun showCallback(callback: Class<out Callback>) {
        val view = viewOf(callback) ?: return
        showSuccess()
        layout.addView(view)
    }

    fun showSuccess() {
        views.values.forEach { layout.removeView(it) }
    }
}
