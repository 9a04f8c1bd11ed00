/* Stand-in for Glide (an Android library served only from a repository these machines can't reach): why a load failed. */
package com.bumptech.glide.load.engine;

/**
 * Only the message is kept; Glide's GlideException also carries the root causes of a failed load
 * and can log them.
 */
public final class GlideException extends Exception {
    public GlideException(String message) {
        super(message);
    }
}
