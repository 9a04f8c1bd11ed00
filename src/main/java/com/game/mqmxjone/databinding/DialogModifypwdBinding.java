/*
 * Holds typed references to the six controls of the modify-password dialog: the phone, code and
 * password fields, the loginBtCode and modifyBtPwd buttons, and the modifyEye image. A concrete
 * subclass looks the views up and passes them to the constructor once, after which the final
 * fields only expose them.
 */
package com.game.mqmxjone.databinding;

import android.view.View;

import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for dialog_modifypwd.
 */
public abstract class DialogModifypwdBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton loginBtCode;
    @NonNull
    public final AppCompatButton modifyBtPwd;
    @NonNull
    public final EditText modifyEtCode;
    @NonNull
    public final EditText modifyEtPhone;
    @NonNull
    public final EditText modifyEtPwd;
    @NonNull
    public final AppCompatImageView modifyEye;

    /**
     * loginBtCode is the only field here with a login prefix. It is filled from the login_bt_code
     * id, the same id the login dialog's table uses for its code button.
     */
    public DialogModifypwdBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton loginBtCode, AppCompatButton modifyBtPwd, EditText modifyEtCode, EditText modifyEtPhone, EditText modifyEtPwd, AppCompatImageView modifyEye) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginBtCode = loginBtCode;
        this.modifyBtPwd = modifyBtPwd;
        this.modifyEtCode = modifyEtCode;
        this.modifyEtPhone = modifyEtPhone;
        this.modifyEtPwd = modifyEtPwd;
        this.modifyEye = modifyEye;
    }
}
