/*
 * Draws the fast-scroll bubble, which shows a text label either beside the scrollbar or in the
 * middle of a FastScrollRecyclerView. computeBounds places the bubble from the thumb's center y
 * and returns the area to repaint, and draw paints the bubble onto a canvas. setVisible fades the
 * bubble by animating alpha through setAlpha, which invalidates the current bounds. Nothing is
 * drawn while alpha is zero or the text is empty.
 */
package com.game.mqmxjone.fastscroll.views;

import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.bytedance.sdk.commonsdk.biz.proguard.display.DisplayUtils;

public class FastScrollPopup {

    public Path roundRectPath = new Path();
    public RectF backgroundRect = new RectF();
    public Paint backgroundPaint;
    public int backgroundColor = 0xFF000000;
    public Paint textPaint;
    public String text;
    /**
     * popupSize is both the bubble's height and its minimum width; popupRadius is kept at half of
     * it.
     */
    public int popupSize;
    public int popupRadius;
    public Rect textRect;
    public Resources resources;
    public FastScrollRecyclerView recyclerView;
    /**
     * dirtyRect collects the old and new bounds so that a move repaints both areas; localRect is
     * bounds moved to the origin, used for drawing after the translate.
     */
    public Rect dirtyRect = new Rect();
    public Rect localRect = new Rect();
    public Rect bounds = new Rect();
    /**
     * An alignMode of 1 centers the text using font metrics; any other value centers it using the
     * measured text bounds.
     */
    public int alignMode;
    public boolean visible;
    @FastScroller.PopupPosition
    public int position;
    public ObjectAnimator alphaAnimator;
    public float alpha = 1;

    public FastScrollPopup(Resources resources, FastScrollRecyclerView recyclistView) {
        this.resources = resources;
        this.recyclerView = recyclistView;
        textRect = new Rect();
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setAlpha(0);
        setTextSize(DisplayUtils.spToPx(resources, 32.0F));
        setPopupSize(DisplayUtils.dpToPx(resources, 62.0F));
    }

    public void setPosition(@FastScroller.PopupPosition int position) {
        this.position = position;
    }

    public void setVisible(boolean visible) {
        // Calling again with the same value does not restart the fade.
        if (this.visible != visible) {
            this.visible = visible;
            if (alphaAnimator != null) {
                alphaAnimator.cancel();
            }
            // The animator reaches the property by name through getAlpha and setAlpha, which is
            // why both carry @Keep.
            alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", visible ? 1 : 0);
            alphaAnimator.setDuration(visible ? 200 : 150);
            alphaAnimator.start();
        }
    }

    /**
     * Eight values as x/y pairs in the order top-left, top-right, bottom-right, bottom-left.
     * CENTER rounds all four corners, and other positions square one bottom corner.
     */
    public final float[] getCornerRadii() {
        if (position == FastScroller.CENTER) {
            return new float[]{
                    popupRadius, popupRadius,
                    popupRadius, popupRadius,
                    popupRadius, popupRadius,
                    popupRadius, popupRadius

            };
        } else {
            // right-to-left layouts square off the opposite corner
            if (DisplayUtils.isRtl(resources)) {
                return new float[]{
                        popupRadius, popupRadius,
                        popupRadius, popupRadius,
                        popupRadius, popupRadius,
                        0, 0
                };
            } else {
                return new float[]{
                        popupRadius, popupRadius,
                        popupRadius, popupRadius,
                        0, 0,
                        popupRadius, popupRadius
                };
            }
        }
    }

    public void draw(Canvas canvas) {
        if (!shouldDraw()) {
            return;
        }

        int restoreCount = canvas.save();
        // Drawing uses coordinates local to the bubble, so the background rect is bounds moved to
        // 0,0.
        canvas.translate(bounds.left, bounds.top);
        localRect.set(bounds);
        localRect.offsetTo(0, 0);
        roundRectPath.reset();
        backgroundRect.set(localRect);
        float[] radii = getCornerRadii();
        float textBottom;
        if (alignMode == 1) {
            float fontHeight;
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            // ascent is negative. For example, an ascent of -30 and a descent of 8 give 22, and
            // with a 62 px bubble the baseline lands at (62 + 22) / 2 = 42.
            fontHeight = -metrics.ascent - metrics.descent;
            textBottom = (bounds.height() + fontHeight) / 2f;
        } else {
            // Uses the tight bounds measured in setText, so the baseline depends on which glyphs
            // the text contains.
            textBottom = (bounds.height() + textRect.height()) / 2f;
        }
        roundRectPath.addRoundRect(backgroundRect,
                radii,
                Path.Direction.CW);
        // The color's own alpha is the upper limit of the fade: a color alpha of 255 at alpha 0.5
        // gives 127.
        backgroundPaint.setAlpha((int) (Color.alpha(backgroundColor) * alpha));
        textPaint.setAlpha((int) (255 * alpha));
        canvas.drawPath(roundRectPath, backgroundPaint);
        canvas.drawText(text, (bounds.width() - textRect.width()) / 2f, textBottom, textPaint);
        canvas.restoreToCount(restoreCount);
    }

    @FastScroller.PopupPosition
    public int getPosition() {
        return position;
    }

    public boolean shouldDraw() {
        return alpha > 0 && !TextUtils.isEmpty(text);
    }

    public int getAlignMode() {
        return alignMode;
    }

    public void setPopupSize(int popupSize) {
        this.popupSize = popupSize;
        // For a 62 px bubble the radius is 31, so the ends are fully rounded.
        popupRadius = popupSize / 2;
        recyclerView.invalidate(bounds);
    }

    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
        backgroundPaint.setColor(color);
        recyclerView.invalidate(bounds);
    }

    public void setAlignMode(int alignMode) {
        this.alignMode = alignMode;
    }

    public void setText(String text) {
        // The text argument must not be null because equals is called on it; text that has not
        // changed is not measured again.
        if (!text.equals(this.text)) {
            this.text = text;
            textPaint.getTextBounds(text, 0, text.length(), textRect);
            // The right edge is replaced by the advance width from measureText, so layout uses the
            // advance width rather than the tight glyph bounds.
            textRect.right = (int) (textRect.left + textPaint.measureText(text));
        }
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        recyclerView.invalidate(bounds);
    }

    public void setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        recyclerView.invalidate(bounds);
    }

    public void setTextSize(int textSize) {
        textPaint.setTextSize(textSize);
        recyclerView.invalidate(bounds);
    }

    public Rect computeBounds(FastScrollRecyclerView recyclerView, int centerY) {
        // Starts from the previous bounds, so the returned rect also covers where the bubble was.
        dirtyRect.set(bounds);
        if (shouldDraw()) {
            int width;
            int scrollBarWidth = recyclerView.getScrollBarWidth();
            // Horizontal padding is half the vertical space around the text, rounded to a multiple
            // of 5. For example, a size of 62 and a text height of 30 give round(3.2) * 5 = 15 px
            // on each side.
            int textWidth = Math.round((popupSize - textRect.height()) / 10f) * 5;
            // Short text keeps the bubble square at popupSize, and longer text widens it.
            width = Math.max(popupSize, textWidth * 2 + textRect.width());
            if (position == FastScroller.CENTER) {
                bounds.left = (recyclerView.getWidth() - width) / 2;
                bounds.right = bounds.left + width;
                bounds.top = (recyclerView.getHeight() - popupSize) / 2;
            } else {
                if (DisplayUtils.isRtl(resources)) {
                    // In right-to-left layouts the bubble sits on the left, two scrollbar widths
                    // in from the edge; the other branch mirrors this on the right.
                    bounds.left = recyclerView.getScrollBarWidth() * 2;
                    bounds.right = bounds.left + width;
                } else {
                    bounds.right = recyclerView.getWidth() - recyclerView.getScrollBarWidth() * 2;
                    bounds.left = bounds.right - width;
                }
                // Puts the bubble's bottom at centerY plus half the thumb height, shifted by the
                // top padding minus the bottom padding.
                bounds.top = recyclerView.getPaddingTop() - recyclerView.getPaddingBottom() + centerY - popupSize + recyclerView.getScrollBarThumbHeight() / 2;
                // Clamps top so the bubble stays a scrollbar width below the top padding and clear
                // of the bottom edge. For example, a height of 1000, padding of 0, scrollbar width
                // of 8 and size of 62 allow a top from 8 to 930.
                bounds.top = Math.max(recyclerView.getPaddingTop() + scrollBarWidth, Math.min(bounds.top, recyclerView.getPaddingTop() + recyclerView.getHeight() - scrollBarWidth - popupSize));
            }
            bounds.bottom = bounds.top + popupSize;
        } else {
            // Empty bounds add nothing to the union, so only the old area is returned for
            // repainting.
            bounds.setEmpty();
        }
        dirtyRect.union(bounds);
        return dirtyRect;
    }

    @Keep
    public float getAlpha() {
        return alpha;
    }

    @Keep
    public void setAlpha(float alpha) {
        this.alpha = alpha;
        recyclerView.invalidate(bounds);
    }
}
