package com.bytedance.sdk.commonsdk.biz.proguard.text;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;

import com.bytedance.adsdk.ugeno.widget.text.UGTextView;
import com.bytedance.sdk.commonsdk.biz.proguard.component2.ComponentRegistry;
import com.bytedance.sdk.commonsdk.biz.proguard.component2.ImageLoader2;
import com.bytedance.sdk.commonsdk.biz.proguard.base.BaseWidgetNode;
import com.bytedance.sdk.commonsdk.biz.proguard.util.ColorUtils;

/**
 * 文本控件，增加自定义图片展示。
 */
public class DrawableTextNode extends BaseWidgetNode {

    /**
     * 显示方向：图片相对文字的位置，row 左、row_reverse 右、column 上、column_reverse 下。
     */
    public String direction = "row";

    /**
     * Address of the image to show. A null or empty value makes loadImage return without touching
     * the current drawables.
     */
    public String imageUrl;

    public int highlightTextColor;
    /**
     * Set once a highlight text color is given; without it, onHighlight and onNormal never change
     * the text color.
     */
    public boolean hasHighlightTextColor;

    public ColorUtils.Gradient highlightBackground;

    /**
     * Holds the highlight background when it is a solid color. The normal background is the
     * inherited bgColor, not this field.
     */
    public int backgroundColor;

    public boolean hasHighlightBackground;

    /**
     * True when highlightBackgroundColor was a gradient, so that onHighlight uses
     * highlightBackground instead of backgroundColor.
     */
    private boolean highlightUseGradient;

    public String highlightImage;

    public String highlightBackgroundImage;

    public DrawableTextNode(Context context) {
        super(context);
    }

    @Override
    public void setAttribute(String key, String value) {
        super.setAttribute(key, value);

        switch (key) {
            case "direction":
                direction = value;
                break;
            case "image":
                this.imageUrl = value;
                break;
            case "highlightTextColor":
            case "highlightedTextColor":
                // Both spellings of the key set the same value and flag.
                this.highlightTextColor = ColorUtils.parseColor(value);
                this.hasHighlightTextColor = true;
                break;
            case "highlightBackgroundColor":
                // The highlight background type is kept in its own flag, so the shared useGradient
                // flag that onNormal reads keeps the normal-state background type.
                if (ColorUtils.isGradient(value)) {
                    highlightUseGradient = true;
                    highlightBackground = ColorUtils.parseGradient(value);
                } else {
                    this.backgroundColor = ColorUtils.parseColor(value);
                    highlightUseGradient = false;
                }
                // A later highlightBackgroundColor replaces an earlier one, whichever of the two
                // kinds each of them is.
                this.hasHighlightBackground = true;
                break;
            case "highlightImage":
                this.highlightImage = value;
                break;
            case "highlightBackgroundImage":
                this.highlightBackgroundImage = value;
                break;
        }
    }

    /**
     * Puts the drawable on one side of the text at its intrinsic size: row on the left,
     * row_reverse on the right, column above and column_reverse below; an unknown direction is
     * treated like row. Each call sets the other three sides to null. A null drawable is ignored,
     * leaving earlier drawables in place.
     */
    public final void applyDrawable(final Drawable drawable) {
        if (drawable == null) {
            return;
        }

        switch (direction) {
            case "row":
                ((UGTextView) view).setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                break;
            case "row_reverse":
                ((UGTextView) view).setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                break;
            case "column":
                ((UGTextView) view).setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                break;
            case "column_reverse":
                ((UGTextView) view).setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);
                break;
            default:
                ((UGTextView) view).setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                break;
        }
    }

    @Override
    public void applyAttributes() {
        // The base attributes go first, then the image. The gravity is set last, so it overrides
        // any gravity set earlier with CENTER.
        super.applyAttributes();

        loadImage();

        ((UGTextView) view).setGravity(Gravity.CENTER);
    }

    @Override
    public void onHighlight() {
        // Runs after the base highlight handling. Each highlight value is applied only when its
        // flag is set, so a node without highlight attributes keeps whatever the base did.
        super.onHighlight();

        if (this.hasHighlightTextColor) {
            ((UGTextView) view).setTextColor(this.highlightTextColor);
        }

        if (this.hasHighlightBackground) {
            if (highlightUseGradient) {
                setGradientBackground(this.highlightBackground);
            } else {
                setBackgroundColor(this.backgroundColor);
            }
        }
    }

    @Override
    public void onNormal() {
        // Restores the inherited normal-state values: textColor, and either bgGradient or bgColor,
        // chosen by the shared useGradient flag.
        super.onNormal();

        if (this.hasHighlightTextColor) {
            ((UGTextView) view).setTextColor(textColor);
        }

        if (this.hasHighlightBackground) {
            if (useGradient) {
                setGradientBackground(bgGradient);
            } else {
                setBackgroundColor(bgColor);
            }
        }
    }

    public final void loadImage() {
        // An empty address returns before anything is cleared, keeping earlier drawables. Any
        // other address first clears them, so a failed load leaves the text with no image.
        if (TextUtils.isEmpty(imageUrl)) return;
        // 先清除已有图片
        ((UGTextView) view).setCompoundDrawables(null, null, null, null);
        // 本地资源
        if (imageUrl.startsWith("local://")) {
            try {
                String imgUrl = imageUrl.replace("local://", "");
                int resId = context.getResources().getIdentifier(imgUrl, "drawable", context.getPackageName());
                Drawable drawable = context.getDrawable(resId);
                applyDrawable(drawable);
            } catch (Throwable ignored) {

            }
            // Local addresses never reach the image loader.
            return;
        }

        // Remote images arrive through the loader's callback, and a null bitmap is ignored. The
        // drawable is built and applied inside view.post, so it runs on the view's UI thread
        // whichever thread delivered the bitmap.
        ComponentRegistry.getInstance().getImageLoader().loadCallback(renderContext, imageUrl, new ImageLoader2.ImageLoadCallback() {
            @Override
            public void onLoaded(final Bitmap bitmap) {
                if (bitmap == null) return;
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);

                        applyDrawable(drawable);
                    }
                });

            }
        });
    }
}
