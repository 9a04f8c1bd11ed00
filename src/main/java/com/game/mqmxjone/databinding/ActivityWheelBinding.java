/*
 * Typed binding for activity_wheel, exposing six views: two AppCompatImageViews (wheelBack,
 * wheelBg), a FrameLayout (wheelBanner), the app's WheelSurfView, and two AppCompatTextViews
 * (wheelTvLotteryNum, wheelTvLuckyTime). The inflate overloads create a new tree from
 * R.layout.activity_wheel via inflateInternal, and the bind overloads wrap an existing one. In
 * both cases the short forms fill in DataBindingUtil's default component. There are no bindable
 * variables, so screen code reads and writes these fields directly, and ActivityWheelBindingImpl
 * supplies the mapping and the dirty-flag handling.
 */
package com.game.mqmxjone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.game.mqmxjone.R;
import com.game.mqmxjone.ui.view.WheelSurfView;

public abstract class ActivityWheelBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView wheelBack;

    @NonNull
    public final FrameLayout wheelBanner;

    @NonNull
    public final AppCompatImageView wheelBg;

    @NonNull
    public final WheelSurfView wheelSurf;

    @NonNull
    public final AppCompatTextView wheelTvLotteryNum;

    @NonNull
    public final AppCompatTextView wheelTvLuckyTime;

    /**
     * The views come in alphabetical field order; the Impl constructor pulls each from its slot,
     * so this order and the casts there must stay aligned.
     */
    public ActivityWheelBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                AppCompatImageView wheelBack, FrameLayout wheelBanner, AppCompatImageView wheelBg,
                                WheelSurfView wheelSurf, AppCompatTextView wheelTvLotteryNum,
                                AppCompatTextView wheelTvLuckyTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.wheelBack = wheelBack;
        this.wheelBanner = wheelBanner;
        this.wheelBg = wheelBg;
        this.wheelSurf = wheelSurf;
        this.wheelTvLotteryNum = wheelTvLotteryNum;
        this.wheelTvLuckyTime = wheelTvLuckyTime;
    }

    @NonNull
    public static ActivityWheelBinding inflate(@NonNull LayoutInflater inflater,
                                        @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot false means root only provides layout params, and the caller adds the view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWheelBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root has no layout params until it is attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWheelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                        boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here or in the parentless variant below.
        return ViewDataBinding.<ActivityWheelBinding>inflateInternal(inflater, R.layout.activity_wheel, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityWheelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityWheelBinding>inflateInternal(inflater, R.layout.activity_wheel, null, false, component);
    }

    public static ActivityWheelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWheelBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only when view is the root of an inflated activity_wheel tree.
        return (ActivityWheelBinding) bind(component, view, R.layout.activity_wheel);
    }
}
