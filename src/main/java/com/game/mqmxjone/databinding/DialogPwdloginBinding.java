/*
 * Holds typed references to the eight controls of the password login dialog: the phone and
 * password fields, the loginEye and loginPwdIvSelect images, the login button, and the agreement,
 * forget and register text views. A concrete subclass resolves them once and passes them in. The
 * fields are final, so the same view objects are kept for the binding's whole life.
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
 * Base binding for dialog_pwdlogin.
 */
public abstract class DialogPwdloginBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView loginAgreement;
    @NonNull
    public final AppCompatImageView loginEye;
    @NonNull
    public final AppCompatTextView loginForget;
    @NonNull
    public final EditText loginPhone;
    @NonNull
    public final EditText loginPwd;
    @NonNull
    public final AppCompatButton loginPwdBtLogin;
    @NonNull
    public final AppCompatTextView loginPwdBtRegister;
    @NonNull
    public final AppCompatImageView loginPwdIvSelect;

    /**
     * The three AppCompatTextView parameters (loginAgreement, loginForget, loginPwdBtRegister)
     * share a type, so their order is checked only by reading. loginPwdBtRegister is a text view
     * even though loginPwdBtLogin is a button.
     */
    public DialogPwdloginBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView loginAgreement, AppCompatImageView loginEye, AppCompatTextView loginForget, EditText loginPhone, EditText loginPwd, AppCompatButton loginPwdBtLogin, AppCompatTextView loginPwdBtRegister, AppCompatImageView loginPwdIvSelect) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginAgreement = loginAgreement;
        this.loginEye = loginEye;
        this.loginForget = loginForget;
        this.loginPhone = loginPhone;
        this.loginPwd = loginPwd;
        this.loginPwdBtLogin = loginPwdBtLogin;
        this.loginPwdBtRegister = loginPwdBtRegister;
        this.loginPwdIvSelect = loginPwdIvSelect;
    }
}
