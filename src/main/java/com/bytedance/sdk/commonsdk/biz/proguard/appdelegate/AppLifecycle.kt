/*
 * Contract for the Application lifecycle and memory callbacks; AppDelegate forwards each event to
 * every registered implementation in list order.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.appdelegate

import android.app.Application
import android.content.Context
import android.content.res.Configuration

interface AppLifecycle {

    fun attachBaseContext(context: Context)

    fun onCreate2(application: Application)


    fun onConfigurationChanged(configuration: Configuration)

    fun onLowMemory()

    fun onTrimMemory(level: Int)

    fun onTerminate(application: Application)

}
