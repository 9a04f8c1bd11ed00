/*
 * Holds final references to the activity_forget_pwd views, each set once in the constructor from
 * the array the Impl subclass builds. There are no binding variables, so the screen code reads and
 * changes these views directly.
 */
package com.game.mqmxjone.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_forget_pwd: the status-bar spacer, back, the new password entered twice with show/hide toggles, and the submit button.
 */
public abstract class ActivityForgetPwdBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnModify;
    @NonNull
    public final EditText etPwd;
    @NonNull
    public final EditText etPwdAgain;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivEye;
    @NonNull
    public final ImageView ivEyeAgain;
    @NonNull
    public final View top;

    /**
     * The subclass passes the views from id slots 1 to 7 in this parameter order, so changing
     * either the slot numbers or this order puts a view into the wrong field.
     */
    public ActivityForgetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView btnModify,
            EditText etPwd,
            EditText etPwdAgain,
            ImageView ivBack,
            ImageView ivEye,
            ImageView ivEyeAgain,
            View top) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnModify = btnModify;
        this.etPwd = etPwd;
        this.etPwdAgain = etPwdAgain;
        this.ivBack = ivBack;
        this.ivEye = ivEye;
        this.ivEyeAgain = ivEyeAgain;
        this.top = top;
    }
}
