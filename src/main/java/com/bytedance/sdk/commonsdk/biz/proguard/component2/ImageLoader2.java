/*
 * Image loading contract that ComponentRegistry stores and returns: load into a view, load at a
 * given width and height, or hand the decoded Bitmap to a callback.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.component2;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bytedance.sdk.commonsdk.biz.proguard.animation2.UGContext;

public interface ImageLoader2 {

    public interface ImageLoadCallback {
        void onLoaded(Bitmap bitmap);
    }

    void load(UGContext context, String url, ImageView imageView);

    void loadCallback(UGContext context, String url, ImageLoadCallback callback);

    void loadSized(UGContext context, String url, ImageView imageView, int width, int height);
}
