/*
 * Callback that takes a widget, a string key and the parsed actions to run; GestureDispatcher
 * implements it.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.action;

import com.bytedance.sdk.commonsdk.biz.proguard.widget.Widget;

import java.util.List;

public interface ActionDispatcher {
    void dispatch(Widget widget, String str, List<ActionConfig.Action> list);
}
