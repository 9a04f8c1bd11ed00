/*
 * Factory.create looks up the config's "type" in HandlerRegistry, lets that handler create the
 * instance, then fills in the name, widget, config and parsed actions. attach has to set a
 * dispatcher before execute can deliver anything. Subclasses read touches in handleTouch and call
 * execute once they recognise their gesture.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.gesture;

import android.content.Context;
import android.view.MotionEvent;

import com.bytedance.sdk.commonsdk.biz.proguard.action.ActionConfig;
import com.bytedance.sdk.commonsdk.biz.proguard.action.ActionHandler;
import com.bytedance.sdk.commonsdk.biz.proguard.action.GestureDispatcher;
import com.bytedance.sdk.commonsdk.biz.proguard.action.HandlerRegistry;
import com.bytedance.sdk.commonsdk.biz.proguard.widget.Widget;

import java.util.List;

import org.json.JSONObject;

/**
 * One configured gesture of a widget ({"type": "tap", "handlers": [...]}): when it is recognised,
 * execute hands its actions to the attached dispatcher.
 */
public abstract class GestureHandler {
    public final Context context;
    public String name;
    public Widget widget;
    public JSONObject config;
    public List<ActionConfig.Action> actions;
    public GestureDispatcher dispatcher;

    public GestureHandler(Context context) {
        this.context = context;
    }

    public String getName() {
        return name;
    }

    public void attach(GestureDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public void execute() {
        if (dispatcher != null) {
            dispatcher.dispatch(widget, name, actions);
        }
    }

    public boolean handleTouch(MotionEvent event) {
        // The base consumes no touches; gestures that are not driven by touch keep this default.
        return false;
    }

    public static class Factory {
        /** The handler registered for the config's type, or null for an unknown type. */
        public static GestureHandler create(Context context, Widget widget, JSONObject config, JSONObject data) {
            String type = config.optString("type");
            ActionHandler actionHandler = HandlerRegistry.getHandler(type);
            // An unregistered type and a registered handler that returns no instance both lead to
            // null.
            GestureHandler handler = actionHandler == null ? null : actionHandler.createHandler(context);
            if (handler == null) {
                return null;
            }
            handler.name = type;
            handler.widget = widget;
            handler.config = config;
            ActionConfig actionConfig = ActionConfig.parse(config, data);
            // When ActionConfig cannot parse the config, actions stay null, and execute then hands
            // null to the dispatcher.
            handler.actions = actionConfig == null ? null : actionConfig.getHandlers();
            return handler;
        }
    }
}
