package com.game.mqmxjone.utils

import android.view.View
import androidx.databinding.DataBindingUtil
import com.bytedance.sdk.commonsdk.biz.proguard.o0O00O0.OooOO0
import com.bytedance.sdk.commonsdk.biz.proguard.o0O00Oo.OooO0o0
import com.game.mqmxjone.R
import com.game.mqmxjone.databinding.DialogGiftBinding
import com.tiamosu.fly.base.dialog.BaseFlyDialogFragment

/**
 * Two-button dialog. Each button's click is handled by GiftWatchClick or GiftCancelClick, which
 * also receives the dialog.
 */
class GiftDialogListener(
    private val watchCallback: () -> Unit,
    private val cancelCallback: () -> Unit
) : OooOO0 {

    override fun OooO0Oo(): Int = R.layout.dialog_gift

    override fun OooO0o0(): Int = com.czh.xrzhh.R.style.CommonDialogStyle

    override fun OooO0OO(dialog: BaseFlyDialogFragment, contentView: View) {
        // If the content view can't be bound, no click handlers are attached.
        val binding = DataBindingUtil.bind<DialogGiftBinding>(contentView) ?: return
        binding.btnWatch.OooO0o0(onClick = GiftWatchClick(watchCallback, dialog))
        binding.btnCancel.OooO0o0(onClick = GiftCancelClick(cancelCallback, dialog))
    }
}
