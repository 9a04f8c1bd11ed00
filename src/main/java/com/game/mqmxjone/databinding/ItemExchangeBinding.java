/*
 * Exposes the icon, name and term views of the item_exchange layout as final fields and supplies
 * factories to inflate that layout or to bind an inflated view of it. The plain factories supply
 * DataBindingUtil's default component and call the deprecated ones, which call ViewDataBinding's
 * helpers with R.layout.item_exchange and cast the result. A concrete subclass gathers the three
 * views and passes them to the constructor in parameter order.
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

public abstract class ItemExchangeBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView exchangeIcon;
    @NonNull
    public final AppCompatTextView exchangeName;
    @NonNull
    public final AppCompatTextView exchangeTerm;
    /**
     * Keeps one reference per view; the subclass must pass the image view first, then the name
     * text, then the term text.
     */
    public ItemExchangeBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView exchangeIcon,
            AppCompatTextView exchangeName, AppCompatTextView exchangeTerm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.exchangeIcon = exchangeIcon;
        this.exchangeName = exchangeName;
        this.exchangeTerm = exchangeTerm;
    }
    @NonNull
    public static ItemExchangeBinding inflateLayoutInGroup(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the layout joins root; when false, root is only used for
        // layout parameters.
        return inflateLayoutInGroupWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemExchangeBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemExchangeBinding bindView(@NonNull View view) {
        // For a view that already contains item_exchange; no new inflation happens.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemExchangeBinding inflateLayoutInGroupWithComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // The returned binding is cast, so it must be the one generated for item_exchange.
        return (ItemExchangeBinding)androidx.databinding.ViewDataBinding.inflateInternal(
                inflater, R.layout.item_exchange, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ItemExchangeBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // A null parent and false leave the inflated layout detached.
        return (ItemExchangeBinding)androidx.databinding.ViewDataBinding.inflateInternal(
                inflater, R.layout.item_exchange, null, false, bindingComponent);
    }
    @Deprecated
    public static ItemExchangeBinding bindViewWithComponent(@NonNull View view,
            @Nullable Object bindingComponent) {
        // This three-argument call is ViewDataBinding's inherited bind, which finds or creates the
        // binding for the given layout id.
        return (ItemExchangeBinding)bind(bindingComponent, view, R.layout.item_exchange);
    }
}
