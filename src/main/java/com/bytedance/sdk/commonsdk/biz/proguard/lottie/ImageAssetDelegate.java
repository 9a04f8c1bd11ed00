/*
 * One method: given the asset's CardContent, return the bitmap to draw for it.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.lottie;

import android.graphics.Bitmap;

/** Gives the Lottie view the bitmap of an image asset (CardContent plays the asset). */
public interface ImageAssetDelegate {
    Bitmap fetchBitmap(CardContent content);
}
