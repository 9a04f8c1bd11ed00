/* Stand-in for the com.tiamosu "fly" framework's image-loader strategy interface (an Android library served only from a repository these machines can't reach). */
package com.tiamosu.fly.http.imageloader

interface BaseImageLoaderStrategy<T> {
    fun loadImage(wrap: ImageContextWrap, config: T)

    fun clear(wrap: ImageContextWrap, config: T)
}
