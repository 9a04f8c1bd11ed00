/*
 * Gives the launch screen its three views (an image, a text view and a FrameLayout) as public
 * final fields. The constructor fills them once from the views the Impl subclass finds by id,
 * taking them in the order addictedText, launchAdContainer, launchYear; nothing here reads or
 * changes them later.
 */
package com.game.mqmxjone.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_launch: the age-rating image, the health notice and the splash-ad
 * container.
 */
public abstract class ActivityLaunchBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView addictedText;
    @NonNull
    public final FrameLayout launchAdContainer;
    @NonNull
    public final AppCompatImageView launchYear;

    public ActivityLaunchBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView addictedText, FrameLayout launchAdContainer, AppCompatImageView launchYear) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addictedText = addictedText;
        this.launchAdContainer = launchAdContainer;
        this.launchYear = launchYear;
    }
}
