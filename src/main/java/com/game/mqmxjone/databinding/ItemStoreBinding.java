/*
 * Declares the binding class for the store item layout and exposes an ImageView and four TextViews
 * (title, price hint, price, sales) as final fields. The static inflate overloads create the
 * layout through ViewDataBinding.inflateInternal, and bind attaches to a view that is already
 * inflated. The overloads without a component supply DataBindingUtil's default one.
 */
package com.game.mqmxjone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.game.mqmxjone.R;

public abstract class ItemStoreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemStoreIv;

  @NonNull
  public final TextView itemStorePrice;

  @NonNull
  public final TextView itemStorePriceHint;

  @NonNull
  public final TextView itemStoreSales;

  @NonNull
  public final TextView itemStoreTitle;

  /**
   * Takes the views a subclass has already found, in alphabetical field order; passing them in any
   * other order would wire the wrong TextView to each field.
   */
  public ItemStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemStoreIv, TextView itemStorePrice, TextView itemStorePriceHint,
      TextView itemStoreSales, TextView itemStoreTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemStoreIv = itemStoreIv;
    this.itemStorePrice = itemStorePrice;
    this.itemStorePriceHint = itemStorePriceHint;
    this.itemStoreSales = itemStoreSales;
    this.itemStoreTitle = itemStoreTitle;
  }

  @NonNull
  public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // the layout params.
    return ViewDataBinding.<ItemStoreBinding>inflateInternal(inflater, R.layout.item_store, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so nothing is attached and the caller adds the root view.
    return ViewDataBinding.<ItemStoreBinding>inflateInternal(inflater, R.layout.item_store, null, false, component);
  }

  public static ItemStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to be an item_store layout.
    return (ItemStoreBinding)bind(component, view, R.layout.item_store);
  }
}
