/*
 * Holds typed references to the real-name dialog's name field, card number field and submit
 * button. A concrete subclass passes them once through the constructor.
 */
package com.game.mqmxjone.databinding;

import android.view.View;

import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for dialog_real_name.
 */
public abstract class DialogRealNameBinding extends ViewDataBinding {
    @NonNull
    public final EditText cardNoEt;
    @NonNull
    public final AppCompatButton realNameBtLogin;
    @NonNull
    public final EditText realNameEt;

    /**
     * cardNoEt and realNameEt are both EditText, so swapping them compiles but mixes up the two
     * inputs.
     */
    public DialogRealNameBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText cardNoEt, AppCompatButton realNameBtLogin, EditText realNameEt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardNoEt = cardNoEt;
        this.realNameBtLogin = realNameBtLogin;
        this.realNameEt = realNameEt;
    }
}
