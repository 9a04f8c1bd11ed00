/*
 * A no-argument callback that shows the feed's ad in the held FrameLayout, and skips the call when
 * that layout is null.
 */
package com.game.mqmxjone.utils

import android.app.Activity
import android.widget.FrameLayout
import com.game.mqmxjone.merge.TTAdFeed

class CoinAdRenderer(
    private val frameLayout: FrameLayout?,
    private val adNative: TTAdFeed,
    private val owner: Activity
) : () -> Unit {
    override fun invoke() {
        frameLayout?.let {
            adNative.showAd(owner, it)
        }
    }
}
