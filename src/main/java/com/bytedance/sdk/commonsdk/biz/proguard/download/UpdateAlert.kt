/*
 * Builds a one-off AlertDialog on the given activity and passes each button press, with its
 * dialog, to the listener.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.download

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface

/** The two buttons of the update screen's prompts. */
interface DialogButtonListener {
    fun onNegative(dialog: DialogInterface)
    fun onPositive(dialog: DialogInterface)
}

/** The update screen's prompt (not on Wi-Fi, storage permission refused). */
object UpdateAlert {
    @JvmStatic
    fun show(activity: Activity, message: String, listener: DialogButtonListener, cancelable: Boolean,
             title: String, cancelText: String, okText: String) {
        // With cancelable false, the back key and outside taps don't close the prompt, so the user
        // must pick a button; the standard dialog closes itself after either click.
        AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(cancelable)
            .setNegativeButton(cancelText) { dialog, _ -> listener.onNegative(dialog) }
            .setPositiveButton(okText) { dialog, _ -> listener.onPositive(dialog) }
            .show()
    }
}
