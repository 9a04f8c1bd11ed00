/*
 * Forwards each load and clear request, unchanged, to the static ImageLoader and returns whatever
 * it returns, so any change in how images load or clear belongs in ImageLoader rather than in this
 * strategy.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.imageloader

import com.tiamosu.fly.http.imageloader.BaseImageLoaderStrategy
import com.tiamosu.fly.http.imageloader.ImageContextWrap
import com.tiamosu.fly.http.imageloader.ImageLoader
import com.tiamosu.fly.imageloader.glide.ImageConfigImpl

/** The image-loading strategy GlobalConfiguration sets: loads and clears through Glide. */
class DefaultImageLoader : BaseImageLoaderStrategy<ImageConfigImpl> {
    override fun loadImage(wrap: ImageContextWrap, config: ImageConfigImpl) = ImageLoader.loadImage(wrap, config)

    override fun clear(wrap: ImageContextWrap, config: ImageConfigImpl) = ImageLoader.clear(wrap, config)
}
