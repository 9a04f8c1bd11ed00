package com.game.mqmxjone.utils

/**
 * Always true, so the ensure handler always reaches dialog.OooO0O0().
 */
val ConfirmEnsureCallback: () -> Boolean = { true }
