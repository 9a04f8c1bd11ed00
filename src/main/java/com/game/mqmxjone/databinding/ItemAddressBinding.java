/*
 * Holds direct references to the five views of the item_address layout, one image view and four
 * text views, and offers static factories that either inflate that layout or attach to a view that
 * is already inflated. The short factories pass DataBindingUtil's default component to the
 * deprecated variants. Those variants do the work through ViewDataBinding's inflate and bind
 * helpers and cast the result to this type. The concrete subclass fills the fields from the views
 * it finds by id, so callers read the views through these fields instead of looking them up
 * themselves.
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

public abstract class ItemAddressBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView addressCheck;
    @NonNull
    public final AppCompatTextView addressDefault;
    @NonNull
    public final AppCompatTextView addressDes;
    @NonNull
    public final AppCompatTextView addressName;
    @NonNull
    public final AppCompatTextView addressPhone;
    /**
     * Stores each view once; the fields are final, so the set of views stays fixed for the
     * binding's lifetime, and the views passed here must be the ones that sit in the inflated
     * layout.
     */
    public ItemAddressBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView addressCheck,
            AppCompatTextView addressDefault, AppCompatTextView addressDes, AppCompatTextView addressName,
            AppCompatTextView addressPhone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressCheck = addressCheck;
        this.addressDefault = addressDefault;
        this.addressDes = addressDes;
        this.addressName = addressName;
        this.addressPhone = addressPhone;
    }
    @NonNull
    public static ItemAddressBinding inflateLayoutInGroup(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters and the caller adds the view later.
        return inflateLayoutInGroupWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAddressBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemAddressBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemAddressBinding inflateLayoutInGroupWithComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // The cast relies on the binding that data binding builds for item_address being a subtype
        // of this class.
        return (ItemAddressBinding)androidx.databinding.ViewDataBinding.inflateInternal(
                inflater, R.layout.item_address, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ItemAddressBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the layout is inflated without parent layout
        // parameters and is not attached anywhere.
        return (ItemAddressBinding)androidx.databinding.ViewDataBinding.inflateInternal(
                inflater, R.layout.item_address, null, false, bindingComponent);
    }
    @Deprecated
    public static ItemAddressBinding bindViewWithComponent(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Wraps an existing view of item_address instead of inflating a new one; the
        // three-argument bind is ViewDataBinding's inherited helper.
        return (ItemAddressBinding)bind(bindingComponent, view, R.layout.item_address);
    }
}
