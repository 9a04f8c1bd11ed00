/*
 * Result handler that ignores every response, whether it succeeded or failed.
 */
package com.game.mqmxjone.ui.activity

import com.tornebex.common.data.bean.ResultResponse

internal object LuckyTimeCallback : (ResultResponse) -> Unit {
    override fun invoke(it: ResultResponse) = Unit
}
