/*
 * Logs each drama item click at debug level, then forwards it to the optional wrapped listener.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.djx

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaHomeListener
import com.bytedance.sdk.djx.model.DJXDrama

class DramaHomeListenerWrapper(val listener: IDJXDramaHomeListener? = null) : IDJXDramaHomeListener() {
    override fun onItemClick(drama: DJXDrama?, extra: Map<String, Any>?) {
        super.onItemClick(drama, extra)
        DramaLogger.debug("onItemClick: $drama, $extra")
        // A null listener still leaves the click logged.
        listener?.onItemClick(drama, extra)
    }
}
