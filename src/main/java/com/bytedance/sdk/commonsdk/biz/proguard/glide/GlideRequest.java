/*
 * A RequestBuilder subclass that adds no behaviour; its package-private constructor passes
 * straight to Glide's, so only code in this package creates instances.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * The request type GlideRequestManager hands out, so its call chains keep one type.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> {

    GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
                 @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }
}
