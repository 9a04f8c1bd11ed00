/*
 * No-op function object for places that need a () -> Unit callback.
 */
package com.game.mqmxjone.utils

/**
 * 空回调
 */
private object PwdLoginEmptyAction : () -> Unit {
    override fun invoke() {
    }
}
