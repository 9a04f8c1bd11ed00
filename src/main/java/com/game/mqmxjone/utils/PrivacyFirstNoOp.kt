package com.game.mqmxjone.utils

// Default deny action of the privacy dialog: does nothing.
internal val PrivacyFirstNoOp: () -> Unit = {}
