package com.game.mqmxjone.utils

// Default ensure action of the landscape coin dialog: always lets the dialog close.
internal val LandscapeCoinTrue: () -> Boolean = { true }
