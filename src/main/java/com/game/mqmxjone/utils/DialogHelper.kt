/*
 * Opens the app's modal dialogs from one singleton. Most methods wrap a content object in a new
 * BaseFlyDialogFragment bound to the owner's context and pass it to
 * FlyDialogHelper.safeShowDialog. The coin dialog is built with DialogX's CustomDialog instead.
 * The object also holds state shared across dialogs: flags that stop the password-login and
 * register dialogs from stacking, and a verification-code countdown driven by one Handler. The
 * countdown only updates the button held in codeButton, so that field must be set before
 * countdownRunnable is posted.
 */
package com.game.mqmxjone.utils

import android.app.Activity
import android.graphics.Color
import android.os.Handler
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.LifecycleOwner
import com.tornebex.common.ext.getContext
import com.tiamosu.fly.base.dialog.FlyDialogHelper
import com.game.mqmxjone.merge.TTAdFeed
import com.kongzue.dialogx.dialogs.CustomDialog
import com.tiamosu.fly.base.dialog.BaseFlyDialogFragment

object DialogHelper {

    /**
     * Created on first access to the object, with that thread's Looper, so the first access must
     * happen on a thread that has one, normally the main thread.
     */
    internal val handler= Handler()
    /**
     * Remaining seconds of the code countdown; it goes back to 60 only when a run finds it at
     * zero.
     */
    private var countdownSeconds = 60
    var codeButton: AppCompatButton? = null
    /**
     * The dialog methods below only set these flags to true, so each matching dialog can open
     * again only after other code clears its flag.
     */
    var registerShowing = false
    var pwdLoginShowing = false
    /**
     * Not cancelable by default, so the user has to answer through the deny or agree action;
     * visibility flags and callbacks go unchanged to PrivacyDialogListener.
     */
    fun showPrivacy(
        owner: LifecycleOwner,
        denyCallback: () -> Unit = {},
        agreeCallback: () -> Unit = {},
        denyVisible: Boolean = true,
        agreeVisible: Boolean = true,
        isCancelable: Boolean = false
    ) {
        // getContext()!! throws if the owner has no context yet, so call these methods only after
        // the fragment or activity is attached.
        FlyDialogHelper.safeShowDialog(BaseFlyDialogFragment().initDialog(
            owner.getContext()!!,
            PrivacyDialogListener(isCancelable, denyVisible, agreeVisible, denyCallback, agreeCallback)
        ))
    }

    fun pwdLoginDialog(
        owner: LifecycleOwner,
        loginSuccessCallback: () -> Unit = {},
    ) {
        if (pwdLoginShowing) return
        // Set before showing, so a second tap while this dialog is up is ignored.
        pwdLoginShowing = true
        val pwdContent = PwdLoginDialogCallback(owner, loginSuccessCallback)
        FlyDialogHelper.safeShowDialog(BaseFlyDialogFragment().initDialog(owner.getContext()!!, pwdContent))
    }

    fun registerDialog(
        owner: LifecycleOwner,
        loginSuccessCallback: () -> Unit = {},
    ) {
        if (registerShowing) return
        registerShowing = true
        FlyDialogHelper.safeShowDialog(BaseFlyDialogFragment().initDialog(
            owner.getContext()!!, RegisterDialogCallback(owner, loginSuccessCallback)
        ))
    }

    fun modifyLoginPwd(owner: LifecycleOwner, modifySuccess: () -> Unit = {}) {
        FlyDialogHelper.safeShowDialog(BaseFlyDialogFragment().initDialog(
            owner.getContext()!!, ModifyLoginPwdDialogCallback(owner, modifySuccess)
        ))
    }


    fun realNameDialog(owner: LifecycleOwner) {
        FlyDialogHelper.safeShowDialog(BaseFlyDialogFragment().initDialog(
            owner.getContext()!!,
            RealNameDialogCallback()
        ))
    }

    /**
     * 展示确认框
     */
    fun showConfirmDialog(
        owner: LifecycleOwner,
        title: String = "温馨提示",
        content: String,
        cancel: String = "",
        ensure: String = "",
        cancelCallback: () -> Unit = {},
        ensureCallback: () -> Boolean = { true },
    ) {
        FlyDialogHelper.safeShowDialog(BaseFlyDialogFragment().initDialog(
            owner.getContext()!!,
            ConfirmDialogListener(title, content, cancel, ensure, cancelCallback, ensureCallback)
        ))
    }

    fun showGiftDialog(
        owner: LifecycleOwner,
        isShowDialog: Boolean,
        watchAd: () -> Unit = {},
        cancelAd: () -> Unit = {},
    ): Boolean {
        val giftShow = isShowDialog
        // When isShowDialog is true nothing is shown, and the method returns true on both paths,
        // so the result does not tell whether a dialog opened.
        if (giftShow) return true

        FlyDialogHelper.safeShowDialog(BaseFlyDialogFragment().initDialog(
            owner.getContext()!!,
            GiftDialogListener(watchAd, cancelAd)
        ))

        return true
    }

    fun showCoinDialog(
        owner: Activity,
        content: String,
        ensureCallback: () -> Boolean = { true },
    ) {
        // The view binder and the lifecycle callback get the same TTAdFeed instance.
        val ttAdFeed: TTAdFeed = TTAdFeed()
        // Transparent mask, bottom aligned and not cancelable; the lifecycle callback is attached
        // to the dialog that show() returns.
        CustomDialog.build().setCustomView(
            CoinDialogOnBind(content, ttAdFeed, owner, ensureCallback)
        ).setMaskColor(Color.parseColor("#00000000"))
            .setAutoUnsafePlacePadding(false)
            .setAlign(CustomDialog.ALIGN.BOTTOM)
            .setCancelable(false).show(

            ).setDialogLifecycleCallback(CoinDialogLifecycle(ttAdFeed))
    }

    fun showLandscapeCoinDialog(
        owner: Activity,
        title: String = "温馨提示",
        content: String,
        cancel: String = "",
        ensure: String = "",
        cancelCallback: () -> Unit = {},
        ensureCallback: () -> Boolean = { true },
    ) {
        // The Activity itself is passed as context here, so no null assertion is needed.
        FlyDialogHelper.safeShowDialog(BaseFlyDialogFragment().initDialog(
            owner,
            LandscapeCoinDialogListener(
                title, content, cancel, ensure, cancelCallback, ensureCallback
            )
        ))
    }

    fun showReviveDialog(
        owner: LifecycleOwner,
        watchAd: () -> Unit = {},
    ) {
        FlyDialogHelper.safeShowDialog(BaseFlyDialogFragment().initDialog(
            owner.getContext()!!, ReviveContent(watchAd)
        ))
    }

    fun wheelRewardDialog(
        owner: LifecycleOwner,
        reward: String,
        rewardCallback: () -> Unit,
    ) {
        FlyDialogHelper.safeShowDialog(BaseFlyDialogFragment().initDialog(
            owner.getContext()!!, WheelRewardContent(reward, rewardCallback)
        ))
    }

    /**
     * 获取验证码按钮的倒计时，每秒刷新一次
     */
    internal val countdownRunnable = object: Runnable {
        // Each run decrements first and then shows the value: from 60 the first run shows (59s),
        // the sixtieth shows (0s), and the next run, about 60 seconds after the first post,
        // restores 60, the 获取 label and the enabled state.
        override fun run() {
            if (countdownSeconds==0) {
                countdownSeconds = 60
                codeButton?.text = "获取"
                codeButton?.isEnabled = true
                // Clears every pending callback and message on the shared handler, not only this
                // runnable.
                handler.removeCallbacksAndMessages(null)
            }else {
                codeButton?.text = "(${--countdownSeconds}s)"
                // Reposts itself, so each post of this runnable starts one chain; a second post
                // while a chain is running adds another chain, and the value then drops twice per
                // second.
                handler.postDelayed(this,1000)
            }
        }
    }

}
