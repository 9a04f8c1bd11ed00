package com.bytedance.sdk.commonsdk.biz.proguard.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bytedance.adsdk.ugeno.widget.image.RoundImageView;
import com.bytedance.sdk.commonsdk.biz.proguard.util.ColorUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.image.ImageWidget;

public abstract class LocalRoundImageView extends ImageWidget {

    /**
     * Black by default, so the colour filter is applied even when no "textColor" attribute is set.
     */
    private int textColor = Color.BLACK;

    public LocalRoundImageView(Context ctx) {
        super(ctx);
    }

    @Override
    public void setAttribute(String payload, String name) {
        super.setAttribute(payload, name);
        // Here payload carries the attribute key and name carries its value, after the parent has
        // handled the pair.
        switch (payload) {
            case "textColor":
                this.textColor = ColorUtils.parseColor(name);
                break;
            default:
                break;
        }
    }

    @Override
    public void applyImageStyle() {

        imageUrl = toLocalUrl(imageUrl);
        super.applyImageStyle();
        ((RoundImageView) view).setColorFilter(textColor);
        ((RoundImageView) view).setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    /**
     * Subclasses map a URI to a local file path; a null or empty result means no local copy.
     */
    public abstract String resolveLocalPath(String uri);

    /**
     * 转换为 local:// 地址，无本地路径时返回空字符串
     */
    private String toLocalUrl(String input) {
        String localPath = resolveLocalPath(input);
        // With no local path the image URL becomes an empty string rather than the original remote
        // address.
        if (TextUtils.isEmpty(localPath)) {
            return "";
        }
        return "local://" + localPath;
    }
}
