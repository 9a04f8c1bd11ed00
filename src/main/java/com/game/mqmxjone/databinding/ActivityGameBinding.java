/*
 * Base type for the activity_game binding; it adds no view fields or variables to ViewDataBinding.
 */
package com.game.mqmxjone.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_game, which hosts GameFragment.
 */
public abstract class ActivityGameBinding extends ViewDataBinding {

    public ActivityGameBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
