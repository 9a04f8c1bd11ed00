/*
 * Stand-in for LoadSir (an AAR not reachable here): wraps a view in a frame and gives a LoadService
 * over it with the added page-state callbacks, each told the reload listener.
 */
package com.kingja.loadsir.core

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.kingja.loadsir.callback.Callback

class LoadSir private constructor(private val callbacks: List<Callback>, private val defaultCallback: Class<out Callback>?) {

    class Builder {
        private val callbacks = mutableListOf<Callback>()
        private var defaultCallback: Class<out Callback>? = null

        fun addCallback(callback: Callback) = apply { callbacks.add(callback) }

        fun setDefaultCallback(callback: Class<out Callback>) = apply { defaultCallback = callback }

        fun build() = LoadSir(callbacks, defaultCallback)
    }

    fun register(target: View, onReloadListener: Callback.OnReloadListener): LoadService<Any> {
        val layout = FrameLayout(target.context)
        (target.parent as? ViewGroup)?.let { parent ->
            val index = parent.indexOfChild(target)
            parent.removeView(target)
            parent.addView(layout, index, target.layoutParams)
        }
        layout.addView(target, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        callbacks.forEach { it.reloadListener = onReloadListener }
        return LoadService<Any>(layout, callbacks.associateBy { it.javaClass }).also { service ->
            defaultCallback?.let { service.showCallback(it) }
        }
    }
}
