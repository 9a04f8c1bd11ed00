/*
 * Declares the binding class for the invite list item layout and holds its two AppCompatTextView
 * children as final fields. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component to the overloads that take one. Those overloads call
 * ViewDataBinding to inflate R.layout.item_invite_list, or to bind a view that is already
 * inflated.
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

public abstract class ItemInviteListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView itemInviteListPhone;

  @NonNull
  public final AppCompatTextView itemInviteListTime;

  /**
   * Subclasses pass in the views they found by id; _localFieldCount is the number of observable
   * fields the binding watches.
   */
  public ItemInviteListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView itemInviteListPhone, AppCompatTextView itemInviteListTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemInviteListPhone = itemInviteListPhone;
    this.itemInviteListTime = itemInviteListTime;
  }

  @NonNull
  public static ItemInviteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInviteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal what to inflate; root and attachToRoot work as they do
    // in LayoutInflater.inflate.
    return ViewDataBinding.<ItemInviteListBinding>inflateInternal(inflater, R.layout.item_invite_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInviteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInviteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view
    // itself.
    return ViewDataBinding.<ItemInviteListBinding>inflateInternal(inflater, R.layout.item_invite_list, null, false, component);
  }

  public static ItemInviteListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInviteListBinding bind(@NonNull View view, @Nullable Object component) {
    // The ViewDataBinding that comes back is cast, so the view must be an inflated
    // item_invite_list layout.
    return (ItemInviteListBinding)bind(component, view, R.layout.item_invite_list);
  }
}
