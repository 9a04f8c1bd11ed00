/*
 * Declares the strip-card row's views as public final fields that the concrete binding fills once
 * in its constructor; it binds no data itself.
 */
package com.tornebex.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for view_strip_card: top and bottom lines, and the row's icons, texts and desc view.
 */
public abstract class ViewStripCardBinding extends ViewDataBinding {
    @NonNull
    public final View lineBot;
    @NonNull
    public final View lineTop;
    @NonNull
    public final AppCompatImageView stripCardIvDesc;
    @NonNull
    public final AppCompatImageView stripCardIvDot;
    @NonNull
    public final AppCompatImageView stripCardIvLeft;
    @NonNull
    public final AppCompatImageView stripCardIvRight;
    @NonNull
    public final AppCompatTextView stripCardTvDesc;
    @NonNull
    public final AppCompatTextView stripCardTvTitle;
    @NonNull
    public final View stripCardViewDesc;

    /**
     * Views arrive in alphabetical order of field name, not in layout order. The concrete binding
     * picks each one from its slot, for example lineBot from the last slot and lineTop from slot
     * 1.
     */
    public ViewStripCardBinding(Object _bindingComponent, View _root, int _localFieldCount, View lineBot, View lineTop,
            AppCompatImageView stripCardIvDesc, AppCompatImageView stripCardIvDot, AppCompatImageView stripCardIvLeft,
            AppCompatImageView stripCardIvRight, AppCompatTextView stripCardTvDesc, AppCompatTextView stripCardTvTitle,
            View stripCardViewDesc) {
        // _localFieldCount tells the base binding how many observable fields to track; the
        // concrete binding passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.lineBot = lineBot;
        this.lineTop = lineTop;
        this.stripCardIvDesc = stripCardIvDesc;
        this.stripCardIvDot = stripCardIvDot;
        this.stripCardIvLeft = stripCardIvLeft;
        this.stripCardIvRight = stripCardIvRight;
        this.stripCardTvDesc = stripCardTvDesc;
        this.stripCardTvTitle = stripCardTvTitle;
        this.stripCardViewDesc = stripCardViewDesc;
    }
}
