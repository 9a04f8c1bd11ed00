/*
 * Stand-in for LoadSir's Callback (tiamosu fork; an AAR not reachable here): one page state, its
 * layout and the reload listener its views report to.
 */
package com.kingja.loadsir.callback

import android.content.Context
import android.view.View

abstract class Callback {
    fun interface OnReloadListener {
        fun onReload(v: View)
    }

    internal var reloadListener: OnReloadListener? = null

    abstract fun onCreateView(): Int

    open fun onReloadEvent(context: Context, view: View): Boolean = false

    fun obtainReloadListener(): OnReloadListener? = reloadListener
}
