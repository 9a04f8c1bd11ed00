/*
 * Handles the reset-password response: it shows the server message as a tip and, on success, runs
 * the caller's callback and then closes the dialog it was built with.
 */
package com.game.mqmxjone.utils

import android.text.TextUtils
import com.tiamosu.fly.base.dialog.FlyDialogHelper
import com.bytedance.sdk.commonsdk.biz.proguard.ext2.RequestCallbacks
import com.kongzue.dialogx.dialogs.PopTip
import com.tiamosu.fly.base.dialog.BaseFlyDialogFragment

class ModifyPwdCallback(
    private val modifySuccess: () -> Unit,
    private val dialog: BaseFlyDialogFragment
) : (RequestCallbacks) -> Unit{
 override fun invoke(stringCallback: RequestCallbacks) {
     stringCallback.onResult {
         PopTip.show(it.msg)
         // Either code 200 or this exact message counts as success; any other response leaves the
         // dialog open.
         if (it.code == 200 || TextUtils.equals(it.msg, "重置密码成功")){
             modifySuccess.invoke()
             FlyDialogHelper.safeCloseDialog(dialog)
         }
     }
 }

}
