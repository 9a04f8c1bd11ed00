/*
 * Handles the logout response for a GameFragment. On success it clears the stored user, starts
 * MainActivity and finishes the fragment's activity. It then shows the server message.
 */
package com.game.mqmxjone.ui.fragment

import android.content.Intent
import com.tornebex.common.data.bean.ResultResponse
import com.bytedance.sdk.commonsdk.biz.proguard.user.UserStore
import com.game.mqmxjone.ui.activity.MainActivity
import com.kongzue.dialogx.dialogs.PopTip

internal class LogoutResultHandler(private val fragment: GameFragment) : Function1<ResultResponse, Unit> {
    override fun invoke(it: ResultResponse) {
        if (it.isSuccess) {
            UserStore.clearUser()
            val intent = Intent(fragment.requireActivity(), MainActivity::class.java)
            // MainActivity starts on a cleared back stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            fragment.startActivity(intent)
            fragment.requireActivity().finish()
        }
        // This runs on both branches, so a failed logout still shows the server's message.
        PopTip.show(it.msg)
    }
}
