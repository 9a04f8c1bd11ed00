/* Stand-in for the com.tiamosu "fly" framework's image loading (an Android library served only from a repository these machines can't reach): one load's image, target view, listener and options. */
package com.tiamosu.fly.imageloader.glide;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestListener;

public final class ImageConfigImpl {
    private final Builder builder;

    private ImageConfigImpl(Builder builder) {
        this.builder = builder;
    }

    public static Builder builder(Object url) {
        return new Builder(url);
    }

    public Object getUrl() {
        return builder.url;
    }

    public ImageView getImageView() {
        return builder.imageView;
    }

    public RequestListener<Drawable> getListener() {
        return builder.listener;
    }

    public boolean isClearMemory() {
        return builder.clearMemory;
    }

    public boolean isClearDiskCache() {
        return builder.clearDiskCache;
    }

    public static final class Builder {
        private final Object url;
        private ImageView imageView;
        private RequestListener<Drawable> listener;
        private boolean centerCrop;
        private boolean circleCrop;
        private boolean clearMemory;
        private boolean clearDiskCache;

        private Builder(Object url) {
            this.url = url;
        }

        public Builder imageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        public Builder listener(RequestListener<Drawable> listener) {
            this.listener = listener;
            return this;
        }

        /** Images are delivered at their decoded size, so the size is not applied. */
        public Builder override(int width, int height) {
            return this;
        }

        public Builder centerCrop() {
            centerCrop = true;
            return this;
        }

        public Builder circleCrop() {
            circleCrop = true;
            return this;
        }

        public Builder clearMemory() {
            clearMemory = true;
            return this;
        }

        public Builder clearDiskCache() {
            clearDiskCache = true;
            return this;
        }

        public ImageConfigImpl build() {
            return new ImageConfigImpl(this);
        }
    }
}
