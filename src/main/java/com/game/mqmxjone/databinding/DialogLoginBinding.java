/*
 * Holds typed references to the nine controls of the login dialog: the code, invite-code and
 * password fields, the code and login buttons, the loginEye and loginIvSelect images, and the
 * agreement and loginWx text views. A concrete subclass finds each view in the inflated tree,
 * casts it and hands it to the constructor once. The fields are final, so callers can read them
 * but never reassign them.
 */
package com.game.mqmxjone.databinding;

import android.view.View;

import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for dialog_login.
 */
public abstract class DialogLoginBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton loginBtCode;
    @NonNull
    public final AppCompatButton loginBtLogin;
    @NonNull
    public final EditText loginEtCode;
    @NonNull
    public final EditText loginEtInviteCode;
    @NonNull
    public final EditText loginEtPassword;
    @NonNull
    public final AppCompatImageView loginEye;
    @NonNull
    public final AppCompatImageView loginIvSelect;
    @NonNull
    public final AppCompatTextView loginTvAgreement;
    @NonNull
    public final AppCompatTextView loginWx;

    /**
     * Arguments must arrive in the declared order. Swapping two views of the same type, such as
     * loginEtCode and loginEtPassword, still compiles but wires each field to the wrong control.
     * _localFieldCount is passed to the base class unchanged.
     */
    public DialogLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton loginBtCode, AppCompatButton loginBtLogin, EditText loginEtCode, EditText loginEtInviteCode, EditText loginEtPassword, AppCompatImageView loginEye, AppCompatImageView loginIvSelect, AppCompatTextView loginTvAgreement, AppCompatTextView loginWx) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginBtCode = loginBtCode;
        this.loginBtLogin = loginBtLogin;
        this.loginEtCode = loginEtCode;
        this.loginEtInviteCode = loginEtInviteCode;
        this.loginEtPassword = loginEtPassword;
        this.loginEye = loginEye;
        this.loginIvSelect = loginIvSelect;
        this.loginTvAgreement = loginTvAgreement;
        this.loginWx = loginWx;
    }
}
