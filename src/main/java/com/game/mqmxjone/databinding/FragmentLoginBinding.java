/*
 * Holds typed references to the views of the login layout and the LoginViewModel bound to it, so a
 * fragment can read and wire up the views directly. The concrete subclass hands the views in once
 * through the constructor, and each field stays non-null and unchanged for the binding's lifetime.
 * Reading the model is plain here, but setting it is abstract so the subclass can attach its
 * change listener and schedule a rebind.
 */
package com.game.mqmxjone.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.game.mqmxjone.ui.viewmodel.LoginViewModel;

/**
 * Base binding for fragment_login: the phone and password fields, the SMS-login and forgot-password links, the consent row and the login button.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnLogin;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final EditText etPwd;
    @NonNull
    public final ImageView ivDel;
    @NonNull
    public final ImageView ivEye;
    @NonNull
    public final ImageView ivPrivacy;
    @NonNull
    public final LinearLayout llPrivacy;
    @NonNull
    public final TextView tvCode;
    @NonNull
    public final TextView tvPrivacy;
    @NonNull
    public final TextView tvPwd;
    @Bindable
    protected LoginViewModel mViewModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding, and the concrete subclass passes 1 for
     * it.
     */
    public FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView btnLogin,
            EditText etPhone,
            EditText etPwd,
            ImageView ivDel,
            ImageView ivEye,
            ImageView ivPrivacy,
            LinearLayout llPrivacy,
            TextView tvCode,
            TextView tvPrivacy,
            TextView tvPwd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.etPhone = etPhone;
        this.etPwd = etPwd;
        this.ivDel = ivDel;
        this.ivEye = ivEye;
        this.ivPrivacy = ivPrivacy;
        this.llPrivacy = llPrivacy;
        this.tvCode = tvCode;
        this.tvPrivacy = tvPrivacy;
        this.tvPwd = tvPwd;
    }

    /**
     * Null until setViewModel has been called, and null again after it is called with null.
     */
    @Nullable
    public LoginViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable LoginViewModel viewModel);
}
