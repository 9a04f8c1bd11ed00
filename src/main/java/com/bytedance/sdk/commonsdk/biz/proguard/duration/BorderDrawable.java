package com.bytedance.sdk.commonsdk.biz.proguard.duration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import android.graphics.drawable.DrawableWrapper;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

/**
 * A {@link Drawable} which draws a border above an existing Drawable.
 */
public final class BorderDrawable extends DrawableWrapper {

    public final Paint paint;

    /**
     * New drawable, entry function to construct an object
     *
     * @param base The base drawable
     */
    public BorderDrawable(@Nullable Drawable base) {
        super(base);

        paint = new Paint();
        // Opaque yellow (ARGB) until setBorderColor changes it.
        paint.setColor(0xFFFFFF00);
        // Strokes are centred on the rectangle edge, so about half of these 8 px falls outside the
        // canvas and is clipped, leaving roughly 4 px visible.
        paint.setStrokeWidth(8.0f);
        paint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Draw
     *
     * @param canvas canvas
     */
    @Override
    public void draw(@NonNull Canvas canvas) {
        // Draw the drawable
        final Drawable drawable = getDrawable();
        if (drawable != null) {
            // The base is drawn first so the border lands on top of it.
            drawable.draw(canvas);
        }

        // The border follows the canvas size, not this drawable's bounds.
        final int width = canvas.getWidth();
        final int height = canvas.getHeight();
        final Rect rect = new Rect(0, 0, width, height);
        canvas.drawRect(rect, paint);
    }

    /**
     * Set border color
     *
     * @param borderColor border color
     */
    public final void setBorderColor(int borderColor) {
        paint.setColor(borderColor);
    }
}
