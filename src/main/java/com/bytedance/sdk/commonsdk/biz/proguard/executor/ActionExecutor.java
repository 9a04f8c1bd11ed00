/*
 * Binds one action and its type to a widget; execute forwards them to the widget's dispatcher.
 * Instances come only from Factory.create, which returns null for a null widget.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.executor;

import com.bytedance.sdk.commonsdk.biz.proguard.action.ActionConfig;
import com.bytedance.sdk.commonsdk.biz.proguard.widget.Widget;

/** Runs one action of a gesture: hands it to the widget's dispatcher. */
public class ActionExecutor {
    private final Widget widget;
    private final String type;
    private final ActionConfig.Action action;

    private ActionExecutor(Widget widget, String type, ActionConfig.Action action) {
        this.widget = widget;
        this.type = type;
        this.action = action;
    }

    public void execute() {
        // A widget with no dispatcher makes execute do nothing.
        if (widget.dispatcher != null) {
            widget.dispatcher.dispatchRequest(widget, type, action);
        }
    }

    public static class Factory {
        public static ActionExecutor create(Widget widget, String type, ActionConfig.Action action) {
            return widget == null ? null : new ActionExecutor(widget, type, action);
        }
    }
}
