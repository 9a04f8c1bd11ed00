/*
 * Handles the code request's response by logging the request bean and response under the "wfx"
 * tag, and nothing else.
 */
package com.game.mqmxjone.utils

import com.tornebex.common.data.bean.ResultResponse
import com.blankj.utilcode.util.LogUtils
import com.game.mqmxjone.bean.CodeBean

class RegisterCodeResultCallback(
    private val codeBean: CodeBean
) : (ResultResponse) -> Unit {
    override fun invoke(response: ResultResponse) {
        LogUtils.iTag("wfx", codeBean, response)
    }
}
