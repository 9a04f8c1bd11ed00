/*
 * An empty no-argument action, for wherever a callback is required but nothing should run.
 */
package com.game.mqmxjone.utils

val GiftDialogNoop: () -> Unit = {

}
