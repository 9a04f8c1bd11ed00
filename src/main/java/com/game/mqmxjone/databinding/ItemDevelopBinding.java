/*
 * Gives typed access to the two text views of the item_develop layout and the static factories
 * that inflate that layout or bind one that is already inflated. Each short factory adds
 * DataBindingUtil's default component and forwards to its deprecated counterpart. That counterpart
 * calls ViewDataBinding's inflate or bind helper for R.layout.item_develop and casts the result.
 */
package com.game.mqmxjone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.game.mqmxjone.R;

public abstract class ItemDevelopBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView developState;
    @NonNull
    public final AppCompatTextView developTitle;
    /**
     * The concrete subclass passes the state view before the title view, in the same order as
     * these parameters.
     */
    public ItemDevelopBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView developState,
            AppCompatTextView developTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.developState = developState;
        this.developTitle = developTitle;
    }
    @NonNull
    public static ItemDevelopBinding inflateLayoutInGroup(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the new layout to root; false only borrows root's layout
        // parameters.
        return inflateLayoutInGroupWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDevelopBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemDevelopBinding bindView(@NonNull View view) {
        // Binds a view that already holds item_develop instead of inflating a fresh one.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemDevelopBinding inflateLayoutInGroupWithComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // The cast to this type relies on the generated binding for item_develop extending this
        // class.
        return (ItemDevelopBinding)androidx.databinding.ViewDataBinding.inflateInternal(
                inflater, R.layout.item_develop, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ItemDevelopBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // A null parent with false yields a detached layout with no parent layout parameters.
        return (ItemDevelopBinding)androidx.databinding.ViewDataBinding.inflateInternal(
                inflater, R.layout.item_develop, null, false, bindingComponent);
    }
    @Deprecated
    public static ItemDevelopBinding bindViewWithComponent(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Resolves to ViewDataBinding's inherited three-argument bind, keyed by the item_develop
        // layout id.
        return (ItemDevelopBinding)bind(bindingComponent, view, R.layout.item_develop);
    }
}
