package com.game.mqmxjone.utils

import android.view.View
import androidx.databinding.DataBindingUtil
import com.bytedance.sdk.commonsdk.biz.proguard.o0O00O0.OooO
import com.bytedance.sdk.commonsdk.biz.proguard.o0O00O0.OooOO0
import com.bytedance.sdk.commonsdk.biz.proguard.o0O00Oo.OooO0o0
import com.game.mqmxjone.R
import com.game.mqmxjone.databinding.DialogLandscapeCoinBinding
import com.tiamosu.fly.base.dialog.BaseFlyDialogFragment

class LandscapeCoinDialogListener(
    private val title: String,
    private val message: String,
    private val cancelText: String,
    private val ensureText: String,
    private val cancelCallback: () -> Unit = LandscapeCoinNoOp,
    private val ensureCallback: () -> Boolean = LandscapeCoinTrue,
) : OooOO0 {

    override fun OooO0Oo(): Int = R.layout.dialog_landscape_coin

    override fun OooO0o0(): Int = com.czh.xrzhh.R.style.CommonDialogStyle

    override fun OooO0OO(dialog: BaseFlyDialogFragment, contentView: View) {
        // Back and outside touches can't dismiss it, so only the two buttons act.
        dialog.isCancelable = false
        val binding = DataBindingUtil.bind<DialogLandscapeCoinBinding>(contentView) ?: return
        binding.tvTitle.text = title
        binding.tvMessage.text = message
        // An empty cancelText keeps the layout's own label. ensureText below follows the same
        // rule.
        if (cancelText.isNotEmpty()) binding.tvCancel.text = cancelText
        // Cancel always calls OooO.OooO0O0 with the dialog before cancelCallback runs.
        binding.tvCancel.OooO0o0(onClick = {
            OooO.OooO0O0(dialog)
            cancelCallback()
        })
        if (ensureText.isNotEmpty()) binding.tvEnsure.text = ensureText
        // The dialog only closes when the ensure callback allows it.
        binding.tvEnsure.OooO0o0(onClick = {
            if (ensureCallback()) OooO.OooO0O0(dialog)
        })
    }
}
