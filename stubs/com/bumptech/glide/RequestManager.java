/* Stand-in for Glide (an Android library served only from a repository these machines can't reach): starts requests for one context, each decoding into the requested class. */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class RequestManager {
    protected final Glide glide;
    protected final Context context;
    private RequestOptions requestOptions = new RequestOptions();
    final List<RequestListener<Object>> defaultListeners = new ArrayList<>();

    /**
     * The lifecycle and tree node are ignored; Glide's RequestManager registers with the lifecycle
     * so its requests pause, resume and clear along with the screen.
     */
    public RequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        this.glide = glide;
        this.context = context;
    }

    protected void setRequestOptions(RequestOptions requestOptions) {
        this.requestOptions = requestOptions;
    }

    public RequestManager addDefaultRequestListener(RequestListener<Object> requestListener) {
        defaultListeners.add(requestListener);
        return this;
    }

    public synchronized RequestManager applyDefaultRequestOptions(RequestOptions options) {
        setRequestOptions(requestOptions.apply(options));
        return this;
    }

    public synchronized RequestManager setDefaultRequestOptions(RequestOptions options) {
        setRequestOptions(options);
        return this;
    }

    public <ResourceType> RequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        return new RequestBuilder<>(glide, this, resourceClass, context);
    }

    /**
     * No decode options are added; Glide's asBitmap, asGif, asFile and downloadOnly apply options
     * that fix the decode type or set caching.
     */
    public RequestBuilder<Bitmap> asBitmap() {
        return as(Bitmap.class);
    }

    public RequestBuilder<Drawable> asDrawable() {
        return as(Drawable.class);
    }

    public RequestBuilder<GifDrawable> asGif() {
        return as(GifDrawable.class);
    }

    public RequestBuilder<File> asFile() {
        return as(File.class);
    }

    public RequestBuilder<File> downloadOnly() {
        return asFile();
    }

    public RequestBuilder<File> download(Object model) {
        return downloadOnly().load(model);
    }

    public RequestBuilder<Drawable> load(Bitmap bitmap) {
        return asDrawable().load(bitmap);
    }

    public RequestBuilder<Drawable> load(Drawable drawable) {
        return asDrawable().load(drawable);
    }

    public RequestBuilder<Drawable> load(String string) {
        return asDrawable().load(string);
    }

    public RequestBuilder<Drawable> load(Uri uri) {
        return asDrawable().load(uri);
    }

    public RequestBuilder<Drawable> load(File file) {
        return asDrawable().load(file);
    }

    public RequestBuilder<Drawable> load(Integer resourceId) {
        return asDrawable().load(resourceId);
    }

    public RequestBuilder<Drawable> load(URL url) {
        return asDrawable().load(url);
    }

    public RequestBuilder<Drawable> load(byte[] model) {
        return asDrawable().load(model);
    }

    public RequestBuilder<Drawable> load(Object model) {
        return asDrawable().load(model);
    }
}
