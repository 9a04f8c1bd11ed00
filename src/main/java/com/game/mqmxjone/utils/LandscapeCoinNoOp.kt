package com.game.mqmxjone.utils

// Default cancel action of the landscape coin dialog: does nothing.
internal val LandscapeCoinNoOp: () -> Unit = {}
