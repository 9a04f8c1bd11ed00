/*
 * Shows a privacy page bundled in the app assets inside a WebView, with deny and agree buttons
 * that the caller can hide. The fly dialog framework reads the layout and style ids, then calls
 * onBindView, which sets cancelability, configures and loads the WebView, and wires both buttons.
 * Agree runs its callback and then closes the dialog, while deny only runs its callback.
 */
package com.game.mqmxjone.utils

import android.view.View
import androidx.databinding.DataBindingUtil
import com.bytedance.sdk.commonsdk.biz.proguard.view.clickWithDelay
import com.game.mqmxjone.R
import com.game.mqmxjone.databinding.DialogPrivacyBinding
import com.tiamosu.fly.base.dialog.BaseFlyDialogFragment
import com.tiamosu.fly.base.dialog.FlyDialogHelper
import com.tiamosu.fly.base.dialog.IFlyDialogCallback

/**
 * Both callbacks default to no-ops, so a dialog built without them only reacts to agree through
 * FlyDialogHelper.safeCloseDialog.
 */
class PrivacyDialogListener(
    private val cancelable: Boolean,
    private val showDeny: Boolean,
    private val showAgree: Boolean,
    private val denyCallback: () -> Unit = PrivacyFirstNoOp,
    private val agreeCallback: () -> Unit = PrivacySecondNoOp
) : IFlyDialogCallback {

    override fun getLayoutId(): Int = R.layout.dialog_privacy

    override fun getStyleId(): Int = com.czh.xrzhh.R.style.CommonDialogStyle

    override fun onBindView(dialog: BaseFlyDialogFragment, contentView: View) {
        // When cancelable is false, back presses and outside touches are ignored, so closing
        // depends on agree or on what denyCallback does.
        dialog.isCancelable = cancelable
        val binding = DataBindingUtil.bind<DialogPrivacyBinding>(contentView) ?: return
        binding.privacyWebView.apply {
            // The settings are applied before loadUrl, so the page loads with JavaScript and DOM
            // storage already enabled.
            settings.apply {
                allowFileAccess = true
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                databaseEnabled = true
                domStorageEnabled = true
            }
            loadUrl("file:///android_asset/privacy.html")
        }
        binding.privacyTvDeny.apply {
            // GONE also frees the button's space, and its click listener is still set below.
            visibility = if (showDeny) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // Deny only runs denyCallback and, unlike agree, never calls FlyDialogHelper.safeCloseDialog.
            clickWithDelay(onClick = { denyCallback() })
        }
        binding.privacyTvAgree.apply {
            visibility = if (showAgree) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // agreeCallback runs first, then FlyDialogHelper.safeCloseDialog with the dialog.
            clickWithDelay(onClick = {
                agreeCallback()
                FlyDialogHelper.safeCloseDialog(dialog)
            })
        }
    }
}
