/*
 * Groups the ten views of the item_exchange_my layout, one image view and nine text views, into
 * final fields and offers static factories that inflate that layout or bind an already inflated
 * one. Each short factory passes DataBindingUtil's default component to a deprecated factory. That
 * factory calls ViewDataBinding's inflate or bind helper for R.layout.item_exchange_my and casts
 * the result to this type. The concrete subclass collects the views by id and passes them to the
 * constructor, which fixes them for the binding's lifetime.
 */
package com.game.mqmxjone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.game.mqmxjone.R;

public abstract class ItemExchangeMyBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView exchangeMyIcon;
    @NonNull
    public final AppCompatTextView exchangeMyDeliveryName;
    @NonNull
    public final AppCompatTextView exchangeMyDeliveryNo;
    @NonNull
    public final AppCompatTextView exchangeMyName;
    @NonNull
    public final AppCompatTextView exchangeMyReceiveAddress;
    @NonNull
    public final AppCompatTextView exchangeMyReceiveName;
    @NonNull
    public final AppCompatTextView exchangeMyReceiveNumber;
    @NonNull
    public final AppCompatTextView exchangeMyReceiveTel;
    @NonNull
    public final AppCompatTextView exchangeMyStatus;
    @NonNull
    public final AppCompatTextView exchangeMyTime;
    /**
     * Ten view parameters follow the three base arguments; their order here, icon first and time
     * last, is the order the subclass must supply, which differs from the order the views are
     * numbered in the layout.
     */
    public ItemExchangeMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView exchangeMyIcon, AppCompatTextView exchangeMyDeliveryName,
            AppCompatTextView exchangeMyDeliveryNo, AppCompatTextView exchangeMyName,
            AppCompatTextView exchangeMyReceiveAddress, AppCompatTextView exchangeMyReceiveName,
            AppCompatTextView exchangeMyReceiveNumber,
            AppCompatTextView exchangeMyReceiveTel, AppCompatTextView exchangeMyStatus,
            AppCompatTextView exchangeMyTime) {
        // The base constructor runs first; the view fields are then each assigned exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.exchangeMyIcon = exchangeMyIcon;
        this.exchangeMyDeliveryName = exchangeMyDeliveryName;
        this.exchangeMyDeliveryNo = exchangeMyDeliveryNo;
        this.exchangeMyName = exchangeMyName;
        this.exchangeMyReceiveAddress = exchangeMyReceiveAddress;
        this.exchangeMyReceiveName = exchangeMyReceiveName;
        this.exchangeMyReceiveNumber = exchangeMyReceiveNumber;
        this.exchangeMyReceiveTel = exchangeMyReceiveTel;
        this.exchangeMyStatus = exchangeMyStatus;
        this.exchangeMyTime = exchangeMyTime;
    }
    @NonNull
    public static ItemExchangeMyBinding inflateLayoutInGroup(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether root becomes the parent or only lends its layout
        // parameters.
        return inflateLayoutInGroupWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemExchangeMyBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemExchangeMyBinding bindView(@NonNull View view) {
        // Wraps an existing item_exchange_my view without inflating again.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemExchangeMyBinding inflateLayoutInGroupWithComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // Casting works only if the binding generated for item_exchange_my extends this class.
        return (ItemExchangeMyBinding)androidx.databinding.ViewDataBinding.inflateInternal(
                inflater, R.layout.item_exchange_my, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ItemExchangeMyBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // No parent and no attachment, so the caller places the returned root view itself.
        return (ItemExchangeMyBinding)androidx.databinding.ViewDataBinding.inflateInternal(
                inflater, R.layout.item_exchange_my, null, false, bindingComponent);
    }
    @Deprecated
    public static ItemExchangeMyBinding bindViewWithComponent(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Resolves to ViewDataBinding's inherited bind(Object, View, int) for the item_exchange_my
        // layout id.
        return (ItemExchangeMyBinding)bind(bindingComponent, view, R.layout.item_exchange_my);
    }
}
