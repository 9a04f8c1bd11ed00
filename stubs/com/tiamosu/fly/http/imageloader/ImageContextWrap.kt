/* Stand-in for the com.tiamosu "fly" framework's image loading (an Android library served only from a repository these machines can't reach): what a load is tied to. */
package com.tiamosu.fly.http.imageloader

import android.content.Context
import android.view.View

class ImageContextWrap(val context: Context? = null, val view: View? = null) {
    fun requireContext(): Context = context ?: view?.context ?: throw IllegalStateException("no context")
}

val Context.imgCtxWrap: ImageContextWrap get() = ImageContextWrap(context = this)

val View.imgCtxWrap: ImageContextWrap get() = ImageContextWrap(view = this)
