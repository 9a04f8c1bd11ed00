/*
 * Holds typed references to every view of the profile layout so the owning fragment can fill in
 * text and attach click handlers. It declares no bound variables, so there is no view model to set
 * or read. The concrete subclass only finds the views and passes them in once through the
 * constructor. After construction every field is final and non-null for the binding's lifetime.
 */
package com.game.mqmxjone.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for fragment_my: the profile header, the feature and account rows and the banner container.
 */
public abstract class FragmentMyBinding extends ViewDataBinding {
    /**
     * A plain View with no narrower type, so only View methods are available on it.
     */
    @NonNull
    public final View top;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvUsername;
    @NonNull
    public final ImageView ivCopy;
    @NonNull
    public final ImageView ivRefresh;
    @NonNull
    public final TextView tvCoin;
    @NonNull
    public final TextView tvCoinRedeemed;
    @NonNull
    public final TextView tvFreezeCoin;
    @NonNull
    public final TextView tvAgent;
    @NonNull
    public final TextView tvInviteIncome;
    @NonNull
    public final LinearLayout llFunction;
    /**
     * llExchange through llExit are each a single TextView, so text and clicks are set on them
     * directly.
     */
    @NonNull
    public final TextView llExchange;
    @NonNull
    public final TextView llInvite;
    @NonNull
    public final TextView llLucky;
    @NonNull
    public final TextView llNotice;
    @NonNull
    public final TextView llDayTask;
    @NonNull
    public final TextView llService;
    @NonNull
    public final TextView llStore;
    @NonNull
    public final TextView llDrama;
    @NonNull
    public final TextView llAddress;
    @NonNull
    public final TextView llModifyPwd;
    @NonNull
    public final TextView llRealname;
    @NonNull
    public final TextView llDestory;
    @NonNull
    public final TextView llExit;
    @NonNull
    public final FrameLayout banner;

    /**
     * Parameters follow field order, not the slot order of the id table. tvInviteIncome comes
     * eleventh here although its view sits in the last slot, so callers must pass the views in
     * exactly this sequence.
     */
    public FragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View top,
            ImageView ivAvatar,
            TextView tvName,
            TextView tvUsername,
            ImageView ivCopy,
            ImageView ivRefresh,
            TextView tvCoin,
            TextView tvCoinRedeemed,
            TextView tvFreezeCoin,
            TextView tvAgent,
            TextView tvInviteIncome,
            LinearLayout llFunction,
            TextView llExchange,
            TextView llInvite,
            TextView llLucky,
            TextView llNotice,
            TextView llDayTask,
            TextView llService,
            TextView llStore,
            TextView llDrama,
            TextView llAddress,
            TextView llModifyPwd,
            TextView llRealname,
            TextView llDestory,
            TextView llExit,
            FrameLayout banner) {
        // The subclass passes 0 for _localFieldCount, as nothing here is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.top = top;
        this.ivAvatar = ivAvatar;
        this.tvName = tvName;
        this.tvUsername = tvUsername;
        this.ivCopy = ivCopy;
        this.ivRefresh = ivRefresh;
        this.tvCoin = tvCoin;
        this.tvCoinRedeemed = tvCoinRedeemed;
        this.tvFreezeCoin = tvFreezeCoin;
        this.tvAgent = tvAgent;
        this.tvInviteIncome = tvInviteIncome;
        this.llFunction = llFunction;
        this.llExchange = llExchange;
        this.llInvite = llInvite;
        this.llLucky = llLucky;
        this.llNotice = llNotice;
        this.llDayTask = llDayTask;
        this.llService = llService;
        this.llStore = llStore;
        this.llDrama = llDrama;
        this.llAddress = llAddress;
        this.llModifyPwd = llModifyPwd;
        this.llRealname = llRealname;
        this.llDestory = llDestory;
        this.llExit = llExit;
        this.banner = banner;
    }
}
