/* Stand-in for Glide (an Android library served only from a repository these machines can't reach): Glide's set-up, here only the request-manager factory the app's Glide module supplies. */
package com.bumptech.glide;

public final class GlideBuilder {
    Glide.RequestManagerFactory requestManagerFactory;

    public GlideBuilder setRequestManagerFactory(Glide.RequestManagerFactory factory) {
        this.requestManagerFactory = factory;
        return this;
    }
}
