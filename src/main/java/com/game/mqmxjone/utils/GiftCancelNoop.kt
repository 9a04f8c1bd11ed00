/*
 * An empty no-argument action, for a cancel step that needs no work.
 */
package com.game.mqmxjone.utils

val GiftCancelNoop: () -> Unit = {}
