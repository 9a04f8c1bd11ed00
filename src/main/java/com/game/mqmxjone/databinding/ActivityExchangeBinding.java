/*
 * Holds final references to the activity_exchange views, each set once in the constructor from the
 * array the Impl subclass builds. The class declares no binding variables.
 */
package com.game.mqmxjone.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_exchange: the back button, the tabs, their pages and the banner container.
 */
public abstract class ActivityExchangeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TabLayout tablayout;
    @NonNull
    public final ViewPager2 viewpager2;
    @NonNull
    public final FrameLayout banner;

    /**
     * The subclass passes the views from id slots 1 to 4 in this parameter order, so changing
     * either order puts a view into the wrong field.
     */
    public ActivityExchangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBack,
            TabLayout tablayout,
            ViewPager2 viewpager2,
            FrameLayout banner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tablayout = tablayout;
        this.viewpager2 = viewpager2;
        this.banner = banner;
    }
}
