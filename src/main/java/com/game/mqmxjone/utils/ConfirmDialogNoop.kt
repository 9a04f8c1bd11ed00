/*
 * An empty callback for callers that need to pass a cancel action that does nothing.
 */
package com.game.mqmxjone.utils

val ConfirmDialogNoop: () -> Unit = {}
