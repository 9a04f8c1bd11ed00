package com.game.mqmxjone.utils

// Default action of the revive dialog: does nothing.
internal val ReviveNoOp: () -> Unit = {}
