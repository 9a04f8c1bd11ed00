/*
 * Exposes the activity_video_detail layout as a typed binding whose only view reference is
 * linearLayout. Every factory overload ends in one of two library calls. inflateInternal builds a
 * new view tree from R.layout.activity_video_detail, while the base bind wraps a tree that already
 * exists. Overloads without a component argument supply DataBindingUtil's default component and
 * forward to the deprecated forms. Dirty tracking and rebinding live in the Impl subclass.
 */
package com.game.mqmxjone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.game.mqmxjone.R;

public abstract class ActivityVideoDetailBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayoutCompat linearLayout;

    /**
     * The subclass locates the view and passes it in; _localFieldCount tells the base class how
     * many observable fields to keep listeners for.
     */
    public ActivityVideoDetailBinding(Object _bindingComponent, View _root,
                                      int _localFieldCount, LinearLayoutCompat linearLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout = linearLayout;
    }

    @NonNull
    public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params, and the caller must add the
        // returned root view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root has no parent layout params until something
        // attaches it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityVideoDetailBinding>inflateInternal(inflater, R.layout.activity_video_detail, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityVideoDetailBinding>inflateInternal(inflater, R.layout.activity_video_detail, null, false, component);
    }

    public static ActivityVideoDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVideoDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an inflated activity_video_detail tree.
        return (ActivityVideoDetailBinding)bind(component, view, R.layout.activity_video_detail);
    }
}
