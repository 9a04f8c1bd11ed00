/*
 * Response handler that reads isSuccess and performs no other action.
 */
package com.game.mqmxjone.ui.activity

import com.tornebex.common.data.bean.ResultResponse

internal object OnPauseResultHandler : (ResultResponse) -> Unit {
    override fun invoke(result: ResultResponse) {
        result.isSuccess
    }
}
