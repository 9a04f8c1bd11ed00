/*
 * Supplies a new TTAdInsert each time it is invoked, serving as a no-argument factory.
 */
package com.game.mqmxjone.ui.activity

import com.game.mqmxjone.merge.TTAdInsert

internal object AdInsertInitializer : () -> TTAdInsert {
    override fun invoke(): TTAdInsert = TTAdInsert()
}
