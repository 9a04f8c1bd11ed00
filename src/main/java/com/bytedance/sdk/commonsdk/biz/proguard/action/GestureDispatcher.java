/*
 * Routes gestures on a widget to gesture handlers built from a JSON array of configs, and runs
 * parsed actions for the host widget. create builds a name-to-handler map with
 * GestureHandler.Factory. Each event method looks up a handler by a fixed name, attaches this
 * dispatcher, and then either executes the handler or feeds it the touch event. dispatch hands an
 * action list to dispatchActions, which runs the actions in order.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.action;

import android.text.TextUtils;
import android.view.MotionEvent;

import com.bytedance.sdk.commonsdk.biz.proguard.executor.ActionExecutor;
import com.bytedance.sdk.commonsdk.biz.proguard.gesture.GestureHandler;
import com.bytedance.sdk.commonsdk.biz.proguard.gesture.RestartableHandler;
import com.bytedance.sdk.commonsdk.biz.proguard.gesture.SlideHandler;
import com.bytedance.sdk.commonsdk.biz.proguard.gesture.TapHandler;
import com.bytedance.sdk.commonsdk.biz.proguard.widget.Widget;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GestureDispatcher implements ActionDispatcher {
    /**
     * Holds the result of the latest tap handling. When it is true, onTouch stops there and the
     * slide handler does not see the event.
     */
    public boolean consumed;
    /**
     * Keyed by GestureHandler.getName(). restartHandlers iterates it directly, so it needs a
     * non-null map.
     */
    public Map<String, GestureHandler> handlers;
    public Widget host;

    public GestureDispatcher(Widget widget, Map<String, GestureHandler> map) {
        this.host = widget;
        this.handlers = map;
    }

    // Builds a dispatcher from a JSON array of gesture configs, keyed by handler name.
    public static GestureDispatcher create(Widget widget, String str) {
        if (widget == null || TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            // A null widget, an empty string or an empty array yields null, and so does malformed
            // JSON after its stack trace is printed.
            JSONArray configArray = new JSONArray(str);
            if (configArray.length() <= 0) {
                return null;
            }
            Map<String, GestureHandler> handlerMap = new HashMap<>();
            for (int i = 0; i < configArray.length(); i++) {
                JSONObject handlerConfig = configArray.optJSONObject(i);
                if (handlerConfig != null) {
                    // The context comes from the widget's root view and the template data from the
                    // widget. Entries that are not JSON objects, or for which the factory returns
                    // null, are skipped.
                    GestureHandler handler = GestureHandler.Factory.create(widget.getRootView().getContext(), widget, handlerConfig, widget.getData());
                    if (handler != null) {
                        // Two configs whose handlers share a name keep only the later one.
                        handlerMap.put(handler.getName(), handler);
                    }
                }
            }
            return new GestureDispatcher(widget, handlerMap);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void onTimer() {
        GestureHandler handler = getHandler("timer");
        if (handler != null) {
            // Every event method attaches this dispatcher just before using the handler, so the
            // handler is bound to it at the moment it runs.
            handler.attach(this);
            handler.execute();
        }
    }

    @Override
    public void dispatch(Widget widget, String str, List<ActionConfig.Action> list) {
        dispatchActions(str, list);
    }

    public void onTwist() {
        GestureHandler handler = getHandler("twist");
        if (handler != null) {
            handler.attach(this);
            handler.execute();
        }
    }

    /**
     * Returns null for a null or empty map, an empty name, or a name with no handler. An event
     * method therefore does nothing when its gesture was not configured.
     */
    public GestureHandler getHandler(String str) {
        Map<String, GestureHandler> map = this.handlers;
        if (map == null || map.isEmpty()) {
            return null;
        }
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        return this.handlers.get(str);
    }

    /**
     * Null actions and null executors are skipped. Actions run in list order, and each gets the
     * same string key and the host widget.
     */
    public final void dispatchActions(String str, List<ActionConfig.Action> list) {
        if (list != null && !list.isEmpty()) {
            for (ActionConfig.Action action : list) {
                if (action != null) {
                    ActionExecutor executor = ((ActionExecutor.Factory) null).create(this.host, str, action);
                    if (executor != null) {
                        executor.execute();
                    }
                }
            }
        }
    }

    public void onShake() {
        GestureHandler handler = getHandler("shake");
        if (handler != null) {
            handler.attach(this);
            handler.execute();
        }
    }

    /**
     * The tap handler is offered the event first, and if it consumes it, slide is not consulted.
     * Otherwise slide's result is returned. With no slide handler, the stored consumed value is
     * returned. A handler of another type under either name is ignored.
     */
    public boolean onTouch(MotionEvent motionEvent) {
        GestureHandler handler = getHandler("tap");
        if (handler instanceof TapHandler) {
            handler.attach(this);
            this.consumed = handler.handleTouch(motionEvent);
        }
        if (this.consumed) {
            return true;
        }
        GestureHandler slideHandler = getHandler("slide");
        if (slideHandler instanceof SlideHandler) {
            slideHandler.attach(this);
            return slideHandler.handleTouch(motionEvent);
        }
        return this.consumed;
    }

    /**
     * Re-executes only the handlers that implement RestartableHandler, attaching each one first.
     */
    public void restartHandlers() {
        for (Map.Entry<String, GestureHandler> entry : this.handlers.entrySet()) {
            if (entry != null) {
                GestureHandler value = entry.getValue();
                if (value instanceof RestartableHandler) {
                    value.attach(this);
                    value.execute();
                }
            }
        }
    }
}
