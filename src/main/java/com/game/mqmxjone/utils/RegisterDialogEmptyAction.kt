/*
 * A no-op () -> Unit singleton, for places that require a callback.
 */
package com.game.mqmxjone.utils

object RegisterDialogEmptyAction : () -> Unit {
    override fun invoke() {}
}
