/*
 * Puts the reward text in the wheel reward dialog and closes the dialog after its receive button
 * has called rewardCallback.
 */
package com.game.mqmxjone.utils

import android.view.View
import androidx.databinding.DataBindingUtil
import com.bytedance.sdk.commonsdk.biz.proguard.view.clickWithDelay
import com.game.mqmxjone.R
import com.game.mqmxjone.databinding.DialogWheelRewardBinding
import com.tiamosu.fly.base.dialog.BaseFlyDialogFragment
import com.tiamosu.fly.base.dialog.FlyDialogHelper
import com.tiamosu.fly.base.dialog.IFlyDialogCallback

/**
 * 转盘中奖弹窗：显示奖品，领取时回调并关闭。
 */
class WheelRewardContent(
    private val reward: String,
    private val rewardCallback: () -> Unit
) : IFlyDialogCallback {
    override fun getLayoutId(): Int = R.layout.dialog_wheel_reward

    override fun getStyleId(): Int = com.czh.xrzhh.R.style.CommonDialogStyle

    override fun onBindView(dialog: BaseFlyDialogFragment, contentView: View) {
        // The dialog cannot be cancelled, so back or an outside tap does not close it. The receive
        // button is the way out this code offers, and the callback runs before the dialog closes.
        dialog.isCancelable = false
        val binding = DataBindingUtil.bind<DialogWheelRewardBinding>(contentView) ?: return
        binding.wheelRewardTvReward.text = reward
        binding.wheelRewardTvReceive.clickWithDelay {
            rewardCallback()
            FlyDialogHelper.safeCloseDialog(dialog)
        }
    }
}
