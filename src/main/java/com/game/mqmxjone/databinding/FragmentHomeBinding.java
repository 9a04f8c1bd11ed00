/*
 * Holds the home screen's background image, join button and banner frame as final fields, assigned
 * in that order by the subclass constructor once ViewDataBinding is set up with the root.
 */
package com.game.mqmxjone.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for fragment_home: the game background, the join button and the banner container.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivGameBg;
    @NonNull
    public final Button btnJoin;
    @NonNull
    public final FrameLayout banner;

    /**
     * The three views are positional; their order must match slots 1 to 3 of the concrete binding.
     */
    public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivGameBg,
            Button btnJoin,
            FrameLayout banner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivGameBg = ivGameBg;
        this.btnJoin = btnJoin;
        this.banner = banner;
    }
}
