/*
 * Shows a non-cancelable alert that lists the tips one per line. The positive button runs
 * doAction, and the negative one only closes the alert.
 */
package com.tornebex.common.utils.permissions

import android.app.AlertDialog
import androidx.fragment.app.FragmentActivity

/**
 * 权限被拒绝后的说明弹窗：列出被拒绝的权限，确认后执行 [doAction]（如打开设置页）。
 */
object PermissionDialog {
    fun showPermissionSettingAlert(fragmentActivity: FragmentActivity, tips: List<String>, doAction: () -> Unit) {
        // A finishing or destroyed activity has no usable window, so the call returns without
        // showing a dialog.
        if (fragmentActivity.isFinishing || fragmentActivity.isDestroyed) return
        AlertDialog.Builder(fragmentActivity)
            .setTitle("权限申请")
            .setMessage("请在设置中开启以下权限：\n" + tips.joinToString("\n"))
            .setPositiveButton("去设置") { _, _ -> doAction() }
            .setNegativeButton("取消", null)
            .setCancelable(false)
            .show()
    }
}
