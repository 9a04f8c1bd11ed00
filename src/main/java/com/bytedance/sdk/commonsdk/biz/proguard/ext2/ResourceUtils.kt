/*
 * Resolves Android resource ids into bitmaps, colors, drawables, strings and string arrays.
 * Lookups use the application context from Utils.getApp(), except that getString accepts an
 * explicit context.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.ext2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntegerRes
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.Utils
import androidx.annotation.NonNull
import androidx.annotation.Nullable

/**
 * 加载缩放的Bitmap
 */
@Nullable
fun @receiver:DrawableRes Int.loadScaledBitmap(newWidth: Int = 0, newHeight: Int = 0): Bitmap? {
    val source = ImageUtils.getBitmap(this)
    // If either size is 0, scaling is skipped, so loadScaledBitmap(200, 0) returns the bitmap at
    // its own size.
    if (newWidth == 0 || newHeight == 0) {
        return source
    }
    return ImageUtils.scale(source, newWidth, newHeight)
}

/**
 * 获取颜色
 */
fun @receiver:ColorRes Int.getColor(): Int {
    return ContextCompat.getColor(Utils.getApp(), this)
}

/**
 * 获取绘制
 */
@Nullable
fun @receiver:DrawableRes Int.getDrawable(): Drawable? {
    return ContextCompat.getDrawable(Utils.getApp(), this)
}

/**
 * 获取字符串
 */
@NonNull
fun @receiver:IntegerRes Int.getString(
    @Nullable context: Context? = null,
    vararg formatArgs: Any
): String {
    val context = context ?: Utils.getApp()
    // Without format arguments the plain overload is used, so text with literal % signs comes back
    // exactly as stored.
    return if (formatArgs.isNotEmpty()) {
        context.getString(this, *formatArgs)
    } else {
        context.getString(this)
    }
}

/**
 * 数组获取字符串
 */
@NonNull
fun @receiver:ArrayRes Int.getStringArray2(): Array<String> {
    return Utils.getApp().resources.getStringArray(this)
}
