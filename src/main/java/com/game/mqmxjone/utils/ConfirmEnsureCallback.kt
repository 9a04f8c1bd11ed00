package com.game.mqmxjone.utils

/**
 * Always true, so the ensure handler always reaches FlyDialogHelper.safeCloseDialog(dialog).
 */
val ConfirmEnsureCallback: () -> Boolean = { true }
