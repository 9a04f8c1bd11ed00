/*
 * Holds the optional handlers for one Glide load of a resource of type T (success, failure and
 * completion) plus an ImageConfigImpl builder block. Outside code can assign the fields only
 * through the functions below. Each doX/replaceX pair writes the same field: replaceX also accepts
 * null to clear it, and doX needs a non-null value. A later call overwrites the earlier handler
 * instead of adding to it. GlideRequestListener reads onSuccess, onFail and onComplete when a
 * request finishes.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.glidecallback

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import kotlin.jvm.functions.Function6 as OnCompleteListener
import kotlin.jvm.functions.Function4 as OnFailListener
import kotlin.jvm.functions.Function5 as OnSuccessListener
import com.tiamosu.fly.imageloader.glide.ImageConfigImpl

class GlideCallbacks<T : Any?> {
    /**
     * Takes five arguments: resource, model, target, data source and the first-resource flag.
     */
    var onSuccess: OnSuccessListener<in T?, Any?, in Target<T?>?, in DataSource?, in Boolean?, Unit>? =
        null
        private set
    /**
     * Takes four arguments: exception, model, target and the first-resource flag. There is no data
     * source, because a failed load has none.
     */
    var onFail: OnFailListener<in GlideException?, Any?, in Target<T?>?, in Boolean?, Unit>? =
        null
        private set
    /**
     * Takes six arguments so that one handler can serve both outcomes. GlideRequestListener passes
     * a null exception on success, and a null resource and null data source on failure.
     */
    var onComplete: OnCompleteListener<in T?, in GlideException?, Any?, in Target<T?>?, in DataSource?, in Boolean?, Unit>? =
        null
        private set
    var configure: (ImageConfigImpl.Builder.() -> Unit)? = null
        private set

    fun replaceOnComplete(
        block: (OnCompleteListener<in T?, in GlideException?, Any?, in Target<T?>?, in DataSource?, in Boolean?, Unit>)?
    ) {
        this.onComplete = block
    }

    fun doOnComplete(
        onComplete: OnCompleteListener<in T?, in GlideException?, Any?, in Target<T?>?, in DataSource?, in Boolean?, Unit>
    ) {
        this.onComplete = onComplete
    }

    fun replaceOnFail(block: (OnFailListener<in GlideException?, Any?, in Target<T?>?, in Boolean?, Unit>)?) {
        this.onFail = block
    }

    fun doOnFail(onFail: OnFailListener<in GlideException?, Any?, in Target<T?>?, in Boolean?, Unit>) {
        this.onFail = onFail
    }

    fun replaceOnSuccess(block: (OnSuccessListener<in T?, Any?, in Target<T?>?, in DataSource?, in Boolean?, Unit>)?) {
        this.onSuccess = block
    }

    fun doOnSuccess(onSuccess: OnSuccessListener<in T?, Any?, in Target<T?>?, in DataSource?, in Boolean?, Unit>) {
        this.onSuccess = onSuccess
    }

    fun replaceConfigure(block: (ImageConfigImpl.Builder.() -> Unit)?) {
        this.configure = block
    }

    fun applyOptions(options: ImageConfigImpl.Builder.() -> Unit) {
        this.configure = options
    }
}
