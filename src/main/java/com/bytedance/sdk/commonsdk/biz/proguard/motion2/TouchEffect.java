/*
 * Keeps effect intensities for one view and applies style changes to that view's background. The
 * ripple, shine, rub-in and stretch setters store a value and call postInvalidate, so the view
 * redraws even when called off the UI thread. Corner radius goes to a GradientDrawable background,
 * and color goes to a GradientDrawable or ColorDrawable background; other background types are
 * left unchanged.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.motion2;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class TouchEffect implements EffectValues {
    public float ripple;
    public float shine;
    public float rubIn;
    public float stretch;
    public float cornerRadius;
    public View view;

    public TouchEffect(View view) {
        this.view = view;
    }

    /**
     * With a null view the value is not stored, so getRipple keeps returning the old value.
     */
    public void setRipple(float ripple) {
        if (this.view != null) {
            this.ripple = ripple;
            this.view.postInvalidate();
        }
    }

    public float getCornerRadius() {
        return this.cornerRadius;
    }

    /**
     * The radius is recorded even when the background is not a GradientDrawable and so is not
     * reshaped.
     */
    public void setCornerRadius2(float cornerRadius) {
        if (this.view != null) {
            this.cornerRadius = cornerRadius;
            Drawable background = this.view.getBackground();
            if (background instanceof GradientDrawable) {
                ((GradientDrawable) background).setCornerRadius(cornerRadius);
            }
        }
    }

    public void setBackgroundColor(int color) {
        if (this.view != null) {
            Drawable background = this.view.getBackground();
            if (background instanceof GradientDrawable) {
                ((GradientDrawable) background).setColor(color);
            } else if (background instanceof ColorDrawable) {
                ((ColorDrawable) background.mutate()).setColor(color);
            }
        }
    }

    /**
     * Requires a non-null view, since postInvalidate is called without a check; the same holds for
     * setRubIn.
     */
    public void setStretch(float stretch) {
        this.stretch = stretch;
        this.view.postInvalidate();
    }

    public void setShine(float shine) {
        if (this.view != null) {
            this.shine = shine;
            this.view.postInvalidate();
        }
    }

    public void setRubIn(float rubIn) {
        this.rubIn = rubIn;
        this.view.postInvalidate();
    }

    @Override
    public float getRipple() {
        return this.ripple;
    }

    @Override
    public float getRubIn() {
        return this.rubIn;
    }

    @Override
    public float getShine() {
        return this.shine;
    }

    @Override
    public float getStretch() {
        return this.stretch;
    }
}
