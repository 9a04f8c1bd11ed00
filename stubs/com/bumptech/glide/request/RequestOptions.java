/* Stand-in for Glide (an Android library served only from a repository these machines can't reach): per-request options (none are modelled; images are shown as decoded). */
package com.bumptech.glide.request;

public class RequestOptions {
    /**
     * Returns itself without merging anything; Glide copies the options set on the other into this
     * one.
     */
    public RequestOptions apply(RequestOptions other) {
        return this;
    }
}
