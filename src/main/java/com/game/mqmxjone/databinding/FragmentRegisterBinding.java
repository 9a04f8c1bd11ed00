/*
 * Holds typed references to the views of the registration layout, including the two password
 * fields and their eye toggles, together with the RegisterViewModel bound to it. The concrete
 * subclass's constructor sets every view field once, and each stays non-null. The model is read
 * here but set through the abstract setter. The subclass implements that setter to hook the
 * model's showDel value and schedule a rebind.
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
import com.game.mqmxjone.ui.viewmodel.RegisterViewModel;

/**
 * Base binding for fragment_register: the phone field, the password entered twice, the consent row and the get-code button.
 */
public abstract class FragmentRegisterBinding extends ViewDataBinding {
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final EditText etPwd;
    @NonNull
    public final EditText etPwdAgain;
    @NonNull
    public final TextView getCode;
    @NonNull
    public final ImageView ivDel;
    @NonNull
    public final ImageView ivEye;
    @NonNull
    public final ImageView ivEyeAgain;
    @NonNull
    public final ImageView ivPrivacy;
    @NonNull
    public final LinearLayout llPrivacy;
    @NonNull
    public final TextView tvPrivacy;
    @Bindable
    protected RegisterViewModel mViewModel;

    /**
     * The subclass passes slots 1 to 10 in exactly this order, and 1 for _localFieldCount.
     */
    public FragmentRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etPhone,
            EditText etPwd,
            EditText etPwdAgain,
            TextView getCode,
            ImageView ivDel,
            ImageView ivEye,
            ImageView ivEyeAgain,
            ImageView ivPrivacy,
            LinearLayout llPrivacy,
            TextView tvPrivacy) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etPhone = etPhone;
        this.etPwd = etPwd;
        this.etPwdAgain = etPwdAgain;
        this.getCode = getCode;
        this.ivDel = ivDel;
        this.ivEye = ivEye;
        this.ivEyeAgain = ivEyeAgain;
        this.ivPrivacy = ivPrivacy;
        this.llPrivacy = llPrivacy;
        this.tvPrivacy = tvPrivacy;
    }

    /**
     * Returns null until a model is set, and again after null is set.
     */
    @Nullable
    public RegisterViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable RegisterViewModel viewModel);
}
