/*
 * Holds the error screen's two text views as final fields, filled once by the subclass constructor
 * in name-then-description order. The base ViewDataBinding gets the component, root and local
 * field count unchanged.
 */
package com.game.mqmxjone.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for fragment_error: the game name and the suspension notice.
 */
public abstract class FragmentErrorBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvErrorName;
    @NonNull
    public final TextView tvErrorDes;

    public FragmentErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvErrorName,
            TextView tvErrorDes) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvErrorName = tvErrorName;
        this.tvErrorDes = tvErrorDes;
    }
}
