/*
 * Holds the three register-screen views, a FrameLayout container and two text views, as public
 * final fields. The Impl subclass finds them by id and passes them in the order flContainer,
 * tvLogin, tvRegister; nothing here changes them afterwards.
 */
package com.game.mqmxjone.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_register: the login/register page tabs and the container that shows the chosen page.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final TextView tvLogin;
    @NonNull
    public final TextView tvRegister;

    public ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout flContainer,
            TextView tvLogin,
            TextView tvRegister) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContainer = flContainer;
        this.tvLogin = tvLogin;
        this.tvRegister = tvRegister;
    }
}
