/*
 * Base type for the activity_drama binding. It exposes no view fields or variables, only what
 * ViewDataBinding itself provides, such as getRoot.
 */
package com.game.mqmxjone.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_drama, which holds the drama widget's container (fl_container).
 */
public abstract class ActivityDramaBinding extends ViewDataBinding {

    public ActivityDramaBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
