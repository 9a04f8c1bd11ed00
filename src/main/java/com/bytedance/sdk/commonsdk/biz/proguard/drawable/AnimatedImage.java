/*
 * Marker type for animated drawables: an Animatable with no methods.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.drawable;

import android.graphics.drawable.Animatable;

public interface AnimatedImage extends Animatable {
}
