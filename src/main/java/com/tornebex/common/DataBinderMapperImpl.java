/*
 * Turns a layout id and its root view into the common module's binding objects, and turns a root
 * tag back into a layout id. Each known layout requires the root's tag to equal its own
 * layout/<name>_0 string. An untagged view throws RuntimeException, and a different tag, such as a
 * title-bar root passed with the strip-card id, throws IllegalArgumentException. Any other layout
 * id gives null.
 */
package com.tornebex.common;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornebex.common.databinding.ViewStripCardBindingImpl;
import com.tornebex.common.databinding.ViewTitleBarLayoutBindingImpl;

/**
 * The common module's data-binding mapper (the app's mapper lists it among its dependencies):
 * layout id → binding class, checking the root tag "layout/<name>_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.view_strip_card) {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/view_strip_card_0".equals(tag)) {
        return new ViewStripCardBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for view_strip_card is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.view_title_bar_layout) {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/view_title_bar_layout_0".equals(tag)) {
        return new ViewTitleBarLayoutBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for view_title_bar_layout is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Only the first view is used; a null or empty array gives null.
    return views == null || views.length == 0 ? null : getDataBinder(component, views[0], layoutId);
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/view_strip_card_0".equals(tag)) {
      return R.layout.view_strip_card;
    }
    // An unknown tag maps to 0.
    return "layout/view_title_bar_layout_0".equals(tag) ? R.layout.view_title_bar_layout : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Neither binding stores variables, so there are no BR ids to name.
    return null;
  }
}
