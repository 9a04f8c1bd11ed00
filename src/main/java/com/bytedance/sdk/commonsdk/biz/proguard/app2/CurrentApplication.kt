/*
 * Keeps one process-wide Application reference and, when none has been set, finds it by reflection
 * on the hidden android.app.ActivityThread class. getApplication returns the cached value or calls
 * fetchApplication. fetchApplication gets the current ActivityThread, reading the static field
 * first and falling back to the static method, then invokes its getApplication. Reflection
 * failures are printed and become null; only getApplication throws, and only when no instance can
 * be found.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.app2

import android.annotation.SuppressLint
import android.app.Application

object CurrentApplication {

    @JvmField
    var application: Application? = null

    /**
     * Returns null only when both reflection paths fail.
     */
    fun getActivityThread(): Any? {
        val field = readActivityThreadField()
        if (field != null) {
            return field
        } else {
            val method = readActivityThreadMethod()
            if (method != null) {
                return method
            }
            return null
        }
    }

    @SuppressLint("PrivateApi")
    fun readActivityThreadField(): Any? {
        try {
            val activityThreadClazz =
                Class.forName("android.app.ActivityThread")
            val currentActivityThreadField =
                activityThreadClazz.getDeclaredField("sCurrentActivityThread")
            currentActivityThreadField.isAccessible = true
            // Passing null works because sCurrentActivityThread is static.
            val currentActivityThread = currentActivityThreadField.get(null)
            return currentActivityThread
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    @SuppressLint("PrivateApi")
    fun readActivityThreadMethod(): Any? {
        try {
            val activityThreadClazz =
                Class.forName("android.app.ActivityThread")
            val currentActivityThreadMethod =
                activityThreadClazz.getMethod("currentActivityThread")
            // Invoked with a null receiver because currentActivityThread is static.
            val currentActivityThread = currentActivityThreadMethod.invoke(null)
            return currentActivityThread
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * After the first successful fetch, later calls return the cached instance without using
     * reflection.
     */
    fun getApplication(): Application {
        return application ?: run {
            setApplication(fetchApplication())
            application ?: throw IllegalStateException("reflect failed.")
        }
    }

    /**
     * A null argument is ignored, so a stored instance is never cleared; a different non-null
     * instance replaces it.
     */
    fun setApplication(application: Application?) {
        if (application == null) {
            return
        }
        if (CurrentApplication.application == null) {
            CurrentApplication.application = application
        } else if (CurrentApplication.application != null && CurrentApplication.application == application) {
            return
        } else {
            CurrentApplication.application = application
        }
    }

    @SuppressLint("PrivateApi")
    fun fetchApplication(): Application? {
        try {
            val activityThreadClazz =
                Class.forName("android.app.ActivityThread")
            val activityThread = getActivityThread()
            if (activityThread == null) {
                return null
            }
            val method = activityThreadClazz.getMethod("getApplication")
            val app = method.invoke(activityThread) ?: return null
            // If the result is not an Application, the cast throws and the catch below returns
            // null.
            return app as Application
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

}
