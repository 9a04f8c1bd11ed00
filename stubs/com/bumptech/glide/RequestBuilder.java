/*
 * Stand-in for Glide (an Android library served only from a repository these machines can't reach): decodes a local model (resource
 * id, drawable, bitmap, file or byte array) into the requested class and hands it to the listeners
 * and the view. Remote addresses are not loaded here; they end on the listeners' failure path.
 */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RequestBuilder<TranscodeType> {
    private final RequestManager requestManager;
    private final Class<TranscodeType> transcodeClass;
    private final Context context;
    private final List<RequestListener<TranscodeType>> listeners = new ArrayList<>();
    private Object model;
    private boolean centerCrop;

    protected RequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        this.requestManager = requestManager;
        this.transcodeClass = transcodeClass;
        this.context = context;
    }

    public RequestBuilder<TranscodeType> load(Object model) {
        this.model = model;
        return this;
    }

    public RequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> requestListener) {
        listeners.clear();
        if (requestListener != null) {
            listeners.add(requestListener);
        }
        return this;
    }

    /** Images are delivered at their decoded size. */
    public RequestBuilder<TranscodeType> override(int width, int height) {
        return this;
    }

    /** The image fills the view, cropped at the edges. */
    public RequestBuilder<TranscodeType> centerCrop() {
        // Only recorded for into, which sets the view's scale type. Real Glide crops the image
        // itself, so results from submit stay uncropped here.
        centerCrop = true;
        return this;
    }

    public Target<TranscodeType> into(ImageView view) {
        if (centerCrop) {
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        return run(view);
    }

    public Target<TranscodeType> submit() {
        return run(null);
    }

    @SuppressWarnings("unchecked")
    private Target<TranscodeType> run(ImageView view) {
        // Decodes and notifies synchronously on the calling thread. Real Glide loads
        // asynchronously and reports on the main thread.
        Target<TranscodeType> target = new Target<TranscodeType>() { };
        List<RequestListener<Object>> all = new ArrayList<>(requestManager.defaultListeners);
        for (RequestListener<TranscodeType> listener : listeners) {
            all.add((RequestListener<Object>) (RequestListener<?>) listener);
        }
        Object resource;
        try {
            resource = decode();
        } catch (GlideException e) {
            for (RequestListener<Object> listener : all) {
                // Return values are ignored and the view is left unchanged, whereas real Glide
                // shows its error drawable unless a listener returns true.
                listener.onLoadFailed(e, model, (Target<Object>) target, true);
            }
            return target;
        }
        boolean handled = false;
        for (RequestListener<Object> listener : all) {
            handled |= listener.onResourceReady(resource, model, (Target<Object>) target, DataSource.LOCAL, true);
        }
        if (!handled && view != null) {
            if (resource instanceof Drawable) {
                view.setImageDrawable((Drawable) resource);
            } else if (resource instanceof Bitmap) {
                view.setImageBitmap((Bitmap) resource);
            }
        }
        return target;
    }

    private Object decode() throws GlideException {
        // Only a File model passes through as a file. Real Glide fetches other models into its
        // disk cache and returns that file.
        if (transcodeClass == File.class) {
            if (model instanceof File) {
                return model;
            }
            throw new GlideException("Cannot load a file from " + model);
        }
        Drawable drawable;
        if (model instanceof Integer) {
            try {
                drawable = context.getDrawable((Integer) model);
            } catch (android.content.res.Resources.NotFoundException e) {
                throw new GlideException("No drawable resource " + model);
            }
        } else if (model instanceof Drawable) {
            drawable = (Drawable) model;
        } else if (model instanceof Bitmap) {
            drawable = new BitmapDrawable(context.getResources(), (Bitmap) model);
        } else if (model instanceof File) {
            drawable = Drawable.createFromPath(((File) model).getPath());
        } else if (model instanceof byte[]) {
            byte[] bytes = (byte[]) model;
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            drawable = bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
        } else {
            // String, Uri and URL models, which real Glide loads from paths, content providers or
            // the network, all fail here.
            throw new GlideException("No local loader for model " + model);
        }
        if (drawable == null) {
            throw new GlideException("Failed to decode " + model);
        }
        if (transcodeClass.isInstance(drawable)) {
            return drawable;
        }
        if (transcodeClass == Bitmap.class) {
            if (drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
            int width = Math.max(1, drawable.getIntrinsicWidth());
            int height = Math.max(1, drawable.getIntrinsicHeight());
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(new Canvas(bitmap));
            return bitmap;
        }
        throw new GlideException("Cannot decode " + model + " as " + transcodeClass.getSimpleName());
    }
}
