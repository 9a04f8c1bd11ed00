/*
 * Image widget backed by a RoundImageView. setAttribute records "src" after the base has handled
 * it, and applyAttributes loads that URL once the base attributes are applied.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.image;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.adsdk.ugeno.widget.image.RoundImageView;
import com.bytedance.sdk.commonsdk.biz.proguard.component2.ComponentRegistry;
import com.bytedance.sdk.commonsdk.biz.proguard.component2.ImageLoader2;
import com.bytedance.sdk.commonsdk.biz.proguard.widget.Widget;

/** A template image: its "src" is loaded into the view by the registered image loader. */
public class ImageWidget extends Widget<RoundImageView> {
    public String imageUrl;

    public ImageWidget(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        return new RoundImageView(context);
    }

    @Override
    public void setAttribute(String key, String value) {
        // The base sees every key, src included, before the URL is recorded here.
        super.setAttribute(key, value);
        if ("src".equals(key)) {
            imageUrl = value;
        }
    }

    @Override
    public void applyAttributes() {
        super.applyAttributes();
        applyImageStyle();
    }

    public void applyImageStyle() {
        ImageLoader2 loader = ComponentRegistry.getInstance().getImageLoader();
        // With no registered loader or an empty URL, nothing is loaded and the view keeps whatever
        // it already showed.
        if (loader != null && !TextUtils.isEmpty(imageUrl)) {
            loader.load(null, imageUrl, view);
        }
    }
}
