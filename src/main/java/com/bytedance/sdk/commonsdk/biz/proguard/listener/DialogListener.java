/*
 * Notified when a dialog is shown and again when it is dismissed.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.listener;

import android.content.DialogInterface;

public interface DialogListener {
    void onShow(DialogInterface dialog);

    void onDismiss(DialogInterface dialog);
}
