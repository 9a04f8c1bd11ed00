/* Stand-in for Glide (an Android library served only from a repository these machines can't reach): what a load delivers into. */
package com.bumptech.glide.request.target;

/**
 * Glide's Target also declares the load callbacks and size methods; this stub keeps only
 * SIZE_ORIGINAL.
 */
public interface Target<R> {
    int SIZE_ORIGINAL = Integer.MIN_VALUE;
}
