/*
 * Runs a native-ad refresh and a user-info refresh on repeating schedulers held by one shared
 * object. Each start call registers the object on the activity's lifecycle, creates its scheduler
 * on first use and starts it; onDestroy unregisters the object and stops both schedulers.
 */
package com.tornebex.common.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.tornebex.common.ui.activities.CommonActivity
import com.bytedance.sdk.commonsdk.biz.proguard.device2.PeriodicTaskScheduler
import com.bytedance.sdk.commonsdk.biz.proguard.immersion.ImmersionConfig
import java.util.concurrent.TimeUnit

object RefreshTaskHelper : DefaultLifecycleObserver {
    /**
     * Shared across activities, so the destruction of any observed activity stops both jobs; a
     * stopped instance is kept and reused by the next start.
     */
    private var nativeAdScheduler: PeriodicTaskScheduler? = null
    private var userInfoScheduler: PeriodicTaskScheduler? = null


    fun CommonActivity.startNativeAdRefresh(refreshTime: Int,callback: () -> Unit = {}) {
        lifecycle.addObserver(this@RefreshTaskHelper)
        val refreshTimeLong = refreshTime.toLong()
        // A zero or negative time, or a false getFullScreen result, skips scheduling, though the
        // observer stays added. A time of 30 passes 30 as both timing arguments, in seconds.
        if (refreshTime > 0 && ImmersionConfig.getFullScreen()) {
            if (nativeAdScheduler == null) {
                nativeAdScheduler = PeriodicTaskScheduler()
            }
            nativeAdScheduler?.let {
                it.start({ callback() }, refreshTimeLong, refreshTimeLong, TimeUnit.SECONDS)
            }
        }
    }

    fun CommonActivity.startUserInfoRefresh(refreshTime: Long = 180L,refreshAction: () -> Unit = {}){
        lifecycle.addObserver(this@RefreshTaskHelper)
        if (userInfoScheduler == null) {
            userInfoScheduler = PeriodicTaskScheduler()
        }
        userInfoScheduler?.let {
            it.start({ refreshAction() }, refreshTime, refreshTime, TimeUnit.SECONDS)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        nativeAdScheduler?.stop()
        userInfoScheduler?.stop()
    }
}
