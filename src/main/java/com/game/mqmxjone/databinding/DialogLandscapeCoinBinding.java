/*
 * Holds the landscape coin dialog's four text views as public final fields, set once by the
 * constructor. The Impl subclass passes them in the order cancel, ensure, message, title, taking
 * each from the slot its id was mapped to.
 */
package com.game.mqmxjone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for dialog_landscape_coin.
 */
public abstract class DialogLandscapeCoinBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView tvCancel;
    @NonNull
    public final AppCompatTextView tvEnsure;
    @NonNull
    public final AppCompatTextView tvMessage;
    @NonNull
    public final AppCompatTextView tvTitle;

    public DialogLandscapeCoinBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView tvCancel, AppCompatTextView tvEnsure, AppCompatTextView tvMessage, AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCancel = tvCancel;
        this.tvEnsure = tvEnsure;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }
}
