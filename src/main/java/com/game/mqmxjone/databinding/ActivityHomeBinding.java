/*
 * Holds the one view of the home layout, the bottom navigation bar, as a public final field so
 * callers reach it without a lookup; the Impl subclass finds the view by id and passes it to this
 * constructor.
 */
package com.game.mqmxjone.databinding;

import android.view.View;
import com.next.easynavigation.view.EasyNavigationBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_home: the bottom navigation bar that hosts the home and mine pages.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
    @NonNull
    public final EasyNavigationBar navigationBar;

    public ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EasyNavigationBar navigationBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navigationBar = navigationBar;
    }
}
