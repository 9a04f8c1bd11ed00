/*
 * Adapts Glide's RequestListener callbacks to the handlers held in a GlideCallbacks. Each override
 * hands the event to a private companion helper through MainThread2.runOnMain and then returns
 * false at once. In the helper, the outcome-specific handler (onSuccess or onFail) runs before
 * onComplete. Because both overrides return false, Glide still performs its own default handling
 * of the target. The user handlers therefore run afterwards, as a separate main-thread step, and
 * not in place of Glide's handling.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.glidecallback

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bytedance.sdk.commonsdk.biz.proguard.thread.MainThread2

/**
 * Bridges request events to the handlers in a GlideCallbacks; every handler call is deferred
 * through MainThread2.runOnMain.
 */
class GlideRequestListener<T : Any?>(
    private val glideCallback: GlideCallbacks<T>
) : RequestListener<T?> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<T?>?,
        isFirstResource: Boolean
    ): Boolean {
        MainThread2.runOnMain {
            // Here this is the enclosing listener, so the static helper can reach its private
            // glideCallback.
            notifyFailure(
                listener = this,
                e = e,
                model = model,
                target = target,
                isFirstResource = isFirstResource
            )
        }
        // Returning false leaves the request unhandled, so Glide still applies its own failure
        // handling to the target.
        return false
    }

    override fun onResourceReady(
        resource: T?,
        model: Any?,
        target: Target<T?>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        MainThread2.runOnMain {
            notifySuccess(
                resource = resource,
                listener = this,
                model = model,
                target = target,
                dataSource = dataSource,
                isFirstResource = isFirstResource
            )
        }
        // As on failure, false lets Glide still set the resource on the target itself.
        return false
    }

    companion object {
        /**
         * These helpers live in the companion object but can still read the private glideCallback
         * of the listener instance passed in as listener.
         */
        private fun <T> notifySuccess(
            resource: T?,
            listener: GlideRequestListener<T>,
            model: Any?,
            target: Target<T?>?,
            dataSource: DataSource?,
            isFirstResource: Boolean?
        ) {
            // GIF 无限循环播放
            if (resource is GifDrawable) {
                // A loop count of -1 is GifDrawable's loop-forever value, so any GIF result
                // repeats without end before the handlers see it.
                resource.setLoopCount(-1)
            }
            listener.glideCallback.onSuccess?.invoke(
                resource,
                model,
                target,
                dataSource,
                isFirstResource
            )
            // Completion runs after onSuccess, with a null exception to mark the success path.
            listener.glideCallback.onComplete?.invoke(
                resource,
                null,
                model,
                target,
                dataSource,
                isFirstResource
            )
        }

        private fun <T> notifyFailure(
            listener: GlideRequestListener<T>,
            e: GlideException?,
            model: Any?,
            target: Target<T?>?,
            isFirstResource: Boolean?
        ) {
            listener.glideCallback.onFail?.invoke(e, model, target, isFirstResource)
            // Completion runs after onFail, with a null resource and a null data source to mark
            // the failure path.
            listener.glideCallback.onComplete?.invoke(
                null,
                e,
                model,
                target,
                null,
                isFirstResource
            )
        }
    }
}
