/* Stand-in for the com.tiamosu "fly" framework's image loading (an Android library served only from a repository these machines can't reach): loads a config's image into its view, or clears Glide's caches, through Glide. */
package com.tiamosu.fly.http.imageloader

import com.bumptech.glide.Glide
import com.tiamosu.fly.imageloader.glide.ImageConfigImpl

object ImageLoader {
    @JvmStatic
    fun loadImage(wrap: ImageContextWrap, config: ImageConfigImpl) {
        val view = config.imageView ?: return
        Glide.with(wrap.requireContext()).load(config.url).listener(config.listener).into(view)
    }

    @JvmStatic
    fun clear(wrap: ImageContextWrap, config: ImageConfigImpl) {
        val glide = Glide.get(wrap.requireContext())
        if (config.isClearMemory) glide.clearMemory()
        if (config.isClearDiskCache) glide.clearDiskCache()
    }
}
