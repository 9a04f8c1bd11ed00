package com.bytedance.sdk.commonsdk.biz.proguard.glide;

import com.bumptech.glide.request.RequestOptions;

/**
 * The options type GlideRequestManager stores.
 */
public final class GlideRequestOptions extends RequestOptions {
}
