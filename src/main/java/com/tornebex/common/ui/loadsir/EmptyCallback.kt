/*
 * Gives LoadSir the empty-state layout, and returns true from onReloadEvent for that view.
 */
package com.tornebex.common.ui.loadsir

import android.content.Context
import android.view.View
import com.tornebex.common.R
import com.kingja.loadsir.callback.Callback

class EmptyCallback : Callback() {

    override fun onCreateView() = R.layout.view_loadsir_empty

    override fun onReloadEvent(context: Context, view: View) = true
}
