/*
 * Holds final references to the activity_code views that screen code works with, each set once in
 * the constructor from the array the Impl subclass builds. The class declares no binding
 * variables, so nothing needs setting before the fields are used.
 */
package com.game.mqmxjone.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.game.mqmxjone.ui.view.CodeInputView;

/**
 * Base binding for activity_code: the status-bar spacer, back, the phone notice, the resend countdown, the code input and the submit button.
 */
public abstract class ActivityCodeBinding extends ViewDataBinding {
    @NonNull
    public final TextView btn;
    @NonNull
    public final CodeInputView code;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final View top;
    @NonNull
    public final TextView tvCountDown;
    @NonNull
    public final TextView tvPhone;

    /**
     * The subclass passes the views from id slots 1 to 6 in exactly this parameter order, so
     * reordering either side puts a view into the wrong field.
     */
    public ActivityCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView btn,
            CodeInputView code,
            ImageView ivBack,
            View top,
            TextView tvCountDown,
            TextView tvPhone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btn = btn;
        this.code = code;
        this.ivBack = ivBack;
        this.top = top;
        this.tvCountDown = tvCountDown;
        this.tvPhone = tvPhone;
    }
}
