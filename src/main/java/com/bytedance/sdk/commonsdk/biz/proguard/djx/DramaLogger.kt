/*
 * Sends messages to Android's Log at five levels, building each tag from a shared prefix plus an
 * optional suffix; the plain variants pass an empty suffix.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.djx

import android.util.Log

object DramaLogger {

    const val logTag: String = "短剧短视频"

    fun verbose(msg: String?) {
        verboseWithTag("", msg)
    }

    fun verboseWithTag(tag: String, msg: String?) {
        // An empty tag still appends the underscore, so plain calls log under the prefix followed
        // by an underscore; null messages are logged as empty strings.
        Log.v("${logTag}_$tag", msg.orEmpty())
    }

    fun debug(msg: String?) {
        debugWithTag("", msg)
    }

    fun debugWithTag(tag: String, msg: String?) {
        Log.d("${logTag}_$tag", msg.orEmpty())
    }

    fun info(msg: String?) {
        infoWithTag("", msg)
    }

    fun infoWithTag(tag: String, msg: String?) {
        Log.i("${logTag}_$tag", msg.orEmpty())
    }

    fun warn(msg: String?) {
        warnWithTag("", msg)
    }

    fun warnWithTag(tag: String, msg: String?) {
        Log.w("${logTag}_$tag", msg.orEmpty())
    }

    fun error(msg: String?, throwable: Throwable? = null) {
        errorWithTag("", msg, throwable)
    }

    fun errorWithTag(tag: String, msg: String?, throwable: Throwable? = null) {
        Log.e("${logTag}_$tag", msg.orEmpty(), throwable)
    }

}
