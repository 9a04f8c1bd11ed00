package com.game.mqmxjone.utils

// Default agree action of the privacy dialog: does nothing.
internal val PrivacySecondNoOp: () -> Unit = {}
