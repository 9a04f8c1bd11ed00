/*
 * Fills the coin dialog's views when DialogX binds its layout. It sets the message text and can
 * wire and load the native ad feed into its container. It makes the confirm button close the
 * dialog only when ensureCallback agrees.
 */
package com.game.mqmxjone.utils

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.sdk.commonsdk.biz.proguard.adsdk.GmAdConfig
import com.game.mqmxjone.R
import com.game.mqmxjone.merge.TTAdFeed
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

/**
 * Binds dialog_coin. The feed is loaded and shown only when GmAdConfig.isNativeEnabled is true.
 */
class CoinDialogOnBind(
    private val content: String,
    private val feed: TTAdFeed,
    private val activity: Activity,
    private val ensureCallback: () -> Boolean
) : OnBindView<CustomDialog>(R.layout.dialog_coin) {
    override fun onBind(dialog: CustomDialog?, v: View?) {
        val tvContent = v?.findViewById<TextView>(R.id.coin_tvContent)
        tvContent?.text = content
        val flNative = v?.findViewById<FrameLayout>(R.id.coin_native)
        if (GmAdConfig.isNativeEnabled) {
            flNative?.visibility = View.VISIBLE
            // Listeners are registered before loadAd(activity) is called; if coin_native is not
            // found, flNative is null and CoinAdRenderer shows nothing.
            feed.initLoadListener(CoinAdRenderer(flNative, feed, activity))
            feed.initDislikeCallback()
            feed.initRenderListener()
            feed.loadAd(activity)
        }
        val tvEnsure = v?.findViewById<TextView>(R.id.coin_tvEnsure)
        tvEnsure?.setOnClickListener {
            // A false result leaves the dialog open, so the caller decides whether a confirm tap
            // closes it.
            if (ensureCallback.invoke()) {
                dialog?.dismiss()
            }
        }
    }
}
