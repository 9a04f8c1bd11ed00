/*
 * Declares the one text view the app info screen fills, set once by the subclass constructor after
 * mapBindings has found it, while the local field count goes straight to ViewDataBinding.
 */
package com.game.mqmxjone.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for fragment_appinfo: the app name, package and version text.
 */
public abstract class FragmentAppinfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView appInfoText;

    public FragmentAppinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView appInfoText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appInfoText = appInfoText;
    }
}
