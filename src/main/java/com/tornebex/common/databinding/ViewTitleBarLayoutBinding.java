/*
 * Declares the title-bar views as public final fields, set once by the concrete binding's
 * constructor; it holds no data of its own.
 */
package com.tornebex.common.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for view_title_bar_layout: status-bar spacer, title bar with its icons and texts,
 * and the bottom line.
 */
public abstract class ViewTitleBarLayoutBinding extends ViewDataBinding {
    @NonNull
    public final View lineBot;
    @NonNull
    public final View statusBar;
    @NonNull
    public final FrameLayout titleBarFlTitleBar;
    @NonNull
    public final AppCompatImageView titleBarIvLeft;
    @NonNull
    public final AppCompatImageView titleBarIvRight;
    @NonNull
    public final AppCompatTextView titleBarTvRight;
    @NonNull
    public final AppCompatTextView titleBarTvTitle;

    /**
     * Parameters follow the field names alphabetically. The concrete binding maps layout slots
     * onto them, so titleBarTvTitle, which is slot 4, comes last here.
     */
    public ViewTitleBarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, View lineBot,
            View statusBar, FrameLayout titleBarFlTitleBar, AppCompatImageView titleBarIvLeft,
            AppCompatImageView titleBarIvRight, AppCompatTextView titleBarTvRight, AppCompatTextView titleBarTvTitle) {
        // _localFieldCount is the number of observable fields the base binding tracks; the
        // concrete class passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.lineBot = lineBot;
        this.statusBar = statusBar;
        this.titleBarFlTitleBar = titleBarFlTitleBar;
        this.titleBarIvLeft = titleBarIvLeft;
        this.titleBarIvRight = titleBarIvRight;
        this.titleBarTvRight = titleBarTvRight;
        this.titleBarTvTitle = titleBarTvTitle;
    }
}
