/*
 * Holds the confirm dialog's four text views as public final fields, set once by the constructor.
 * The Impl subclass finds them by id and passes them in the order cancel, content, ensure, title.
 * That order differs from their slot order, so callers use these fields rather than slots.
 */
package com.game.mqmxjone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for dialog_confirm.
 */
public abstract class DialogConfirmBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView confirmTvCancel;
    @NonNull
    public final AppCompatTextView confirmTvContent;
    @NonNull
    public final AppCompatTextView confirmTvEnsure;
    @NonNull
    public final AppCompatTextView confirmTvTitle;

    public DialogConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView confirmTvCancel, AppCompatTextView confirmTvContent, AppCompatTextView confirmTvEnsure, AppCompatTextView confirmTvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmTvCancel = confirmTvCancel;
        this.confirmTvContent = confirmTvContent;
        this.confirmTvEnsure = confirmTvEnsure;
        this.confirmTvTitle = confirmTvTitle;
    }
}
