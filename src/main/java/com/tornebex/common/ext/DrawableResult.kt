/*
 * Carries a background drawable load result and whether to cache it.
 */
package com.tornebex.common.ext

import android.graphics.drawable.Drawable

class DrawableResult(
    val drawable: Drawable? = null,
    val shouldCache: Boolean = false
)
