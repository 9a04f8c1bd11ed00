/*
 * Typed binding for activity_wxlogin. Unlike the other layouts, it carries a WxLoginViewModel
 * variable. mViewModel is the @Bindable backing field, and getViewModel reads it. The abstract
 * setViewModel, implemented in the Impl class, stores the model and schedules a rebind that
 * connects click listeners to it. The view fields are a CheckBox, the login Button, an overlay
 * View and a background ImageView. The inflate and bind overloads follow the same pattern as the
 * other bindings, using R.layout.activity_wxlogin and the default component when none is given.
 */
package com.game.mqmxjone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.game.mqmxjone.R;
import com.game.mqmxjone.ui.viewmodel.WxLoginViewModel;

public abstract class ActivityWxloginBinding extends ViewDataBinding {
    /**
     * Set it through setViewModel; a direct assignment to this public field skips the dirty flag
     * and the rebind, so the listeners keep the old model.
     */
    @Bindable
    public WxLoginViewModel mViewModel;

    @NonNull
    public final CheckBox activityWxloginCheckbox;

    @NonNull
    public final Button loginButton;

    @NonNull
    public final View overlayView;

    @NonNull
    public final ImageView wxloginBg;

    /**
     * The views arrive in alphabetical field order, matched to slots 6, 1, 2 and 5 by the Impl
     * constructor.
     */
    public ActivityWxloginBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  CheckBox activityWxloginCheckbox, Button loginButton, View overlayView,
                                  ImageView wxloginBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityWxloginCheckbox = activityWxloginCheckbox;
        this.loginButton = loginButton;
        this.overlayView = overlayView;
        this.wxloginBg = wxloginBg;
    }

    @Nullable
    public WxLoginViewModel getViewModel() {
        // Returns null until setViewModel is called, or after it is called with null.
        return mViewModel;
    }

    @NonNull
    public static ActivityWxloginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWxloginBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot false means root only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWxloginBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityWxloginBinding>inflateInternal(inflater, R.layout.activity_wxlogin, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityWxloginBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable Object component) {
        // Parentless inflate; the caller attaches the returned root.
        return ViewDataBinding.<ActivityWxloginBinding>inflateInternal(inflater, R.layout.activity_wxlogin, null, false, component);
    }

    public static ActivityWxloginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWxloginBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view being the root of an inflated activity_wxlogin tree.
        return (ActivityWxloginBinding)bind(component, view, R.layout.activity_wxlogin);
    }

    /**
     * Left abstract so the Impl class can pair the assignment with dirty-flag and
     * change-notification handling.
     */
    public abstract void setViewModel(@Nullable WxLoginViewModel viewModel);

}
