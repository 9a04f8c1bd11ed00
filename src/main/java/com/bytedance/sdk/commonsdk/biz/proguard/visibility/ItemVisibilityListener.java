/*
 * Receives notice when an item widget is shown or hidden; RecyclerWidget hands one to its adapter.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.visibility;

import android.view.View;

import com.bytedance.sdk.commonsdk.biz.proguard.widget.Widget;

public interface ItemVisibilityListener {
    void onItemShown(Widget<View> item);

    void onItemHidden(Widget<View> item);
}
