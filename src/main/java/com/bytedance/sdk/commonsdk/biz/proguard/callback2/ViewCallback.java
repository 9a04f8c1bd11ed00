/*
 * Callback contract for animation frames, finished image loads, and progress-with-status updates
 * reported to a view-side listener.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.callback2;

import android.animation.ValueAnimator;
import android.widget.ImageView;

public interface ViewCallback {

    void onAnimationUpdate(ValueAnimator animation);

    void onImageLoaded(ImageView imageView);

    void onStatusChanged(int progress, String status);
}
