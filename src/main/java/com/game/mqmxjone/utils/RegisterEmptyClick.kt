/*
 * Click handler singleton that does nothing, for views that need a listener.
 */
package com.game.mqmxjone.utils

import android.view.View

object RegisterEmptyClick : (View) -> Unit {
    override fun invoke(view: View) {

    }
}
