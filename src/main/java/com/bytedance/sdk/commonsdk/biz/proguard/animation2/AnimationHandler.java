/*
 * Declares how widget actions and animation events are routed: dispatchRequest sends a named
 * widget action with a callback, and dispatchAnimation hands a WidgetEvent to a Listener under an
 * empty marker Tag.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.animation2;

import com.bytedance.sdk.commonsdk.biz.proguard.action.ActionConfig;
import com.bytedance.sdk.commonsdk.biz.proguard.widget.Widget;

public interface AnimationHandler {
    void dispatchRequest(Widget widget, String action, ActionConfig.Action callback);

    void dispatchAnimation(WidgetEvent animation, Listener listener, Tag tag);

    interface Tag {

    }

    interface Listener {
        void onEvent(WidgetEvent event);
    }
}
