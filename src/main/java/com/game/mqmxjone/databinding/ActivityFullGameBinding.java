/*
 * Holds final references to the two activity_full_game views, set once in the constructor from the
 * Impl subclass's lookup.
 */
package com.game.mqmxjone.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_full_game: the web game's container and the banner.
 */
public abstract class ActivityFullGameBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout bannerView;
    @NonNull
    public final LinearLayoutCompat contentLayout;

    /**
     * Slot 1 arrives as bannerView and slot 2 as contentLayout.
     */
    public ActivityFullGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout bannerView,
            LinearLayoutCompat contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerView = bannerView;
        this.contentLayout = contentLayout;
    }
}
