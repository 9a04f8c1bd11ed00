/*
 * The result handler for the pause request. It changes no state on any response.
 */
package com.game.mqmxjone.ui.fragment

import com.tornebex.common.data.bean.ResultResponse

internal object OnPauseResultHandler : Function1<ResultResponse, Unit> {
    override fun invoke(it: ResultResponse) {
        it.isSuccess
    }
}
