/*
 * Module hook with two steps: configure edits the GlobalConfigModule builder, and injectLifecycles
 * appends AppLifecycle entries to the list it is handed.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.config

import android.content.Context
import com.bytedance.sdk.commonsdk.biz.proguard.appdelegate.AppLifecycle
import com.bytedance.sdk.commonsdk.biz.proguard.factory.GlobalConfigModule

/** A module AppDelegate applies: it sets the framework's options and adds Application lifecycles. */
interface ConfigModule {
    fun configure(context: Context, builder: GlobalConfigModule.Builder)

    /**
     * The list is passed in rather than returned, so each module adds to what is already there.
     */
    fun injectLifecycles(context: Context, lifecycles: MutableList<AppLifecycle>)
}
