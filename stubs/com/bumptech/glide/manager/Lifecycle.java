/* Stand-in for Glide (an Android library served only from a repository these machines can't reach): a request manager's lifecycle (a type here). */
package com.bumptech.glide.manager;

/**
 * Glide's Lifecycle declares addListener and removeListener; this stub has no members.
 */
public interface Lifecycle {
}
