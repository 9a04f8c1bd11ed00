/*
 * Adds start, stop, resume, pause and message callbacks on top of BaseHooks.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.hooks

import com.bytedance.sdk.commonsdk.biz.proguard.base.BaseHooks

interface AppHooks : BaseHooks {

    fun onStart()

    fun onStop()

    fun onResume2()

    fun onPause2()


    fun onMessage(msg: String?)

}
