package com.tornebex.common.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.tornebex.common.ui.activities.CommonActivity
import com.bytedance.sdk.commonsdk.biz.proguard.device2.o0O0O00
import com.bytedance.sdk.commonsdk.biz.proguard.immersion.OooOO0
import java.util.concurrent.TimeUnit

/**
 * A single shared object, so both schedulers are shared by every activity, and destroying any
 * observed activity stops both.
 */
object RefreshTaskHelper : DefaultLifecycleObserver {
    private var nativeAdScheduler: o0O0O00? = null
    private var userInfoScheduler: o0O0O00? = null


    fun CommonActivity.startNativeAdRefresh(refreshTime: Int,callback: () -> Unit = {}) {
        // Adding the same observer again has no effect, so repeated calls register it once.
        lifecycle.addObserver(this@RefreshTaskHelper)
        val refreshTimeLong = refreshTime.toLong()
        // A zero or negative time schedules nothing, but the observer is still added.
        if (refreshTime > 0 && OooOO0.OooO00o.OooO0OO()) {
            if (nativeAdScheduler == null) {
                nativeAdScheduler = o0O0O00()
            }
            nativeAdScheduler?.let {
                it.OooO0o({ callback() }, refreshTimeLong, refreshTimeLong, TimeUnit.SECONDS)
            }
        }
    }

    /**
     * Default is 180 seconds, passed twice with TimeUnit.SECONDS.
     */
    fun CommonActivity.startUserInfoRefresh(refreshTime: Long = 180L,refreshAction: () -> Unit = {}){
        lifecycle.addObserver(this@RefreshTaskHelper)
        if (userInfoScheduler == null) {
            userInfoScheduler = o0O0O00()
        }
        userInfoScheduler?.let {
            it.OooO0o({ refreshAction() }, refreshTime, refreshTime, TimeUnit.SECONDS)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        nativeAdScheduler?.OooOO0()
        userInfoScheduler?.OooOO0()
    }
}
