/*
 * Reacts only to the schedulePage action, and opens the app's launcher activity in response.
 */
package com.game.mqmxjone.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * 常驻通知的点击：把应用带回前台。
 */
class CustomNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != "schedulePage") return
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        // Needed because a receiver's context is not an Activity, and starting an activity from it
        // without this flag throws.
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(launch)
    }
}
