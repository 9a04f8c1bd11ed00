/*
 * Stand-in for blankj AndroidUtilCode's ImageUtils (an Android library served only from a
 * repository these machines can't reach): decode a drawable resource, scale a bitmap.
 */
package com.blankj.utilcode.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class ImageUtils {
    private ImageUtils() {
    }

    public static Bitmap getBitmap(int resId) {
        // Gives null for vector and other non-bitmap drawables, which the library draws into a
        // bitmap.
        return BitmapFactory.decodeResource(Utils.getApp().getResources(), resId);
    }

    public static Bitmap scale(Bitmap src, int newWidth, int newHeight) {
        return src == null ? null : Bitmap.createScaledBitmap(src, newWidth, newHeight, true);
    }
}
