/*
 * Holds typed references to the wheel reward dialog's receive button and reward text view, filled
 * once through the constructor by a concrete subclass.
 */
package com.game.mqmxjone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for dialog_wheel_reward.
 */
public abstract class DialogWheelRewardBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton wheelRewardTvReceive;
    @NonNull
    public final AppCompatTextView wheelRewardTvReward;

    /**
     * The receive control is an AppCompatButton and the reward control is an AppCompatTextView, so
     * a swapped argument order fails to compile.
     */
    public DialogWheelRewardBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton wheelRewardTvReceive, AppCompatTextView wheelRewardTvReward) {
        super(_bindingComponent, _root, _localFieldCount);
        this.wheelRewardTvReceive = wheelRewardTvReceive;
        this.wheelRewardTvReward = wheelRewardTvReward;
    }
}
