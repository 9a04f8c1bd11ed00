/*
 * Implements the unlock listener so that every unlock request is confirmed at once as an ad unlock
 * of lockSet episodes, then logs the start and end events and forwards them to an optional wrapped
 * listener.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.djx

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod

class DramaUnlockListenerWrapper(val lockSet: Int, val unlockListener: IDJXDramaUnlockListener? = null) :
    IDJXDramaUnlockListener {

    override fun showCustomAd(drama: DJXDrama, callback: IDJXDramaUnlockListener.CustomAdCallback) {
        // Uses the interface's default behaviour and does not reach the wrapped listener.
        super.showCustomAd(drama, callback)
    }

    override fun unlockFlowEnd(
        drama: DJXDrama,
        errCode: IDJXDramaUnlockListener.UnlockErrorStatus?,
        extra: Map<String, Any>?,
    ) {
        DramaLogger.debug("unlockFlowEnd: $drama")
        unlockListener?.unlockFlowEnd(drama, errCode, extra)
    }

    override fun unlockFlowStart(
        drama: DJXDrama,
        callback: IDJXDramaUnlockListener.UnlockCallback,
        extra: Map<String, Any>?,
    ) {
        // Confirms the unlock right away, unlocking lockSet episodes through an ad
        callback.onConfirm(
            DJXDramaUnlockInfo(drama.id, lockSet, DJXDramaUnlockMethod.METHOD_AD, false)
        )
        DramaLogger.debug("unlockFlowStart: $drama")
        // The wrapped listener receives the callback only after onConfirm has already been called
        // on it.
        unlockListener?.unlockFlowStart(drama, callback, extra)
    }
}
