/*
 * A predicate that always returns true, so a confirm tap always passes its ensure check.
 */
package com.game.mqmxjone.utils

val CoinDialogEnsureCallback: () -> Boolean = { true }
