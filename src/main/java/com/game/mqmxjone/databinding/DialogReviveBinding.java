/*
 * Holds typed references to the revive dialog's close text view and watch button, set once by a
 * concrete subclass.
 */
package com.game.mqmxjone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for dialog_revive.
 */
public abstract class DialogReviveBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView reviveClose;
    @NonNull
    public final AppCompatButton reviveWatch;

    /**
     * reviveClose comes before reviveWatch in the parameter list.
     */
    public DialogReviveBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView reviveClose, AppCompatButton reviveWatch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.reviveClose = reviveClose;
        this.reviveWatch = reviveWatch;
    }
}
