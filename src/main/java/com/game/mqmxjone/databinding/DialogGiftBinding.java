/*
 * Holds the gift dialog's two buttons as public final fields, set once by the constructor from the
 * views the Impl subclass finds by id, with the cancel button passed first and the watch button
 * second.
 */
package com.game.mqmxjone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for dialog_gift.
 */
public abstract class DialogGiftBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnCancel;
    @NonNull
    public final AppCompatButton btnWatch;

    public DialogGiftBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnCancel, AppCompatButton btnWatch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnWatch = btnWatch;
    }
}
