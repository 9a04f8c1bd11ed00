package com.game.mqmxjone.utils

import android.view.View
import androidx.databinding.DataBindingUtil
import com.bytedance.sdk.commonsdk.biz.proguard.o0O00O0.OooO
import com.bytedance.sdk.commonsdk.biz.proguard.o0O00O0.OooOO0
import com.bytedance.sdk.commonsdk.biz.proguard.o0O00Oo.OooO0o0
import com.game.mqmxjone.R
import com.game.mqmxjone.databinding.DialogPrivacyBinding
import com.tiamosu.fly.base.dialog.BaseFlyDialogFragment

/**
 * Both callbacks default to no-ops, so a dialog built without them only reacts to agree through
 * OooO.OooO0O0.
 */
class PrivacyDialogListener(
    private val cancelable: Boolean,
    private val showDeny: Boolean,
    private val showAgree: Boolean,
    private val denyCallback: () -> Unit = PrivacyFirstNoOp,
    private val agreeCallback: () -> Unit = PrivacySecondNoOp
) : OooOO0 {

    override fun OooO0Oo(): Int = R.layout.dialog_privacy

    override fun OooO0o0(): Int = com.czh.xrzhh.R.style.CommonDialogStyle

    override fun OooO0OO(dialog: BaseFlyDialogFragment, contentView: View) {
        // The cancelable argument decides whether back or outside touches dismiss the dialog.
        dialog.isCancelable = cancelable
        val binding = DataBindingUtil.bind<DialogPrivacyBinding>(contentView) ?: return
        binding.privacyWebView.apply {
            settings.apply {
                allowFileAccess = true
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                databaseEnabled = true
                domStorageEnabled = true
            }
            // The text comes from privacy.html in the app's bundled assets.
            loadUrl("file:///android_asset/privacy.html")
        }
        binding.privacyTvDeny.apply {
            visibility = if (showDeny) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // Deny only runs denyCallback and, unlike agree, never calls OooO.OooO0O0.
            OooO0o0(onClick = { denyCallback() })
        }
        binding.privacyTvAgree.apply {
            visibility = if (showAgree) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // agreeCallback runs first, then OooO.OooO0O0 with the dialog.
            OooO0o0(onClick = {
                agreeCallback()
                OooO.OooO0O0(dialog)
            })
        }
    }
}
