/*
 * Holds two final view references, the FrameLayout banner slot and the LinearLayoutCompat web
 * container, passed in that order by the subclass constructor. It declares no data variables, so
 * the binding carries views only.
 */
package com.game.mqmxjone.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for fragment_game: the web game's container and the banner.
 */
public abstract class FragmentGameBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout bannerView;
    @NonNull
    public final LinearLayoutCompat webContainer;

    public FragmentGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout bannerView,
            LinearLayoutCompat webContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerView = bannerView;
        this.webContainer = webContainer;
    }
}
