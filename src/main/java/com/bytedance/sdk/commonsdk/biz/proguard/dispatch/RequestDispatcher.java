/*
 * Wraps a delegate AnimationHandler and, when allowed, sends animation events through a flow Task
 * instead of straight to the delegate. dispatchAnimation calls sendRequest only when
 * isVersionSupported passes; otherwise it forwards directly. sendRequest stores the event,
 * listener and tag in one lazily created RequestTask, then builds and starts a Task named by the
 * event's "type" with the stored config. When that Task reports ready, executeRequest swaps the
 * stored event for a merged one and registers the RequestTask as the Task's callback, whose
 * execute hands everything to the delegate. All dispatches share that one RequestTask, so each
 * sendRequest overwrites what the previous one stored.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.dispatch;

import com.bytedance.sdk.commonsdk.biz.proguard.action.ActionConfig;
import com.bytedance.sdk.commonsdk.biz.proguard.animation2.AnimationHandler;
import com.bytedance.sdk.commonsdk.biz.proguard.animation2.WidgetEvent;
import com.bytedance.sdk.commonsdk.biz.proguard.util.ValueParser;
import com.bytedance.sdk.commonsdk.biz.proguard.widget.Widget;
import com.bytedance.sdk.component.flow.callback.TaskCallback;
import com.bytedance.sdk.component.flow.callback.TaskListener;
import com.bytedance.sdk.component.flow.step.SelectorRegistry;
import com.bytedance.sdk.component.flow.step.Step;
import com.bytedance.sdk.component.flow.step.StepSelector;
import com.bytedance.sdk.component.flow.task.Task;
import com.bytedance.sdk.component.flow.task.builder.TaskBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestDispatcher implements AnimationHandler {
    /**
     * Volatile so the double-checked creation in getTask hands other threads a fully built
     * instance.
     */
    public volatile RequestDispatcher.RequestTask task;
    public AnimationHandler delegate;
    public boolean enabled = true;
    public boolean paused = false;
    public String version;
    public JSONObject config;

    public RequestDispatcher(AnimationHandler delegate) {
        this.delegate = delegate;
    }

    public final RequestDispatcher.RequestTask getTask() {
        if (task != null) {
            return task;
        }
        // The lock is the RequestTask class object, so every dispatcher instance contends on it,
        // though each dispatcher still creates and keeps its own task.
        synchronized (RequestDispatcher.RequestTask.class) {
            if (task != null) {
                return task;
            }
            task = new RequestTask();
        }
        return task;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Holds the event and callbacks from the latest sendRequest; execute is the TaskCallback hook
     * that runs once the flow Task calls back.
     */
    public class RequestTask implements TaskCallback {
        public WidgetEvent request;
        public AnimationHandler.Listener callback;
        public AnimationHandler.Tag listener;

        public void setCallback(AnimationHandler.Listener callback) {
            this.callback = callback;
        }

        public void setListener(AnimationHandler.Tag listener) {
            this.listener = listener;
        }

        public void setRequest(WidgetEvent request) {
            this.request = request;
        }

        @Override
        public void execute() {
            forwardToDelegate(request, callback, listener);
        }
    }

    public final void forwardToDelegate(WidgetEvent request,
                           Listener callback,
                           Tag listener) {
        // With no delegate the call is dropped without any signal to the caller.
        if (delegate == null) {
            return;
        }
        delegate.dispatchAnimation(request, callback, listener);
    }

    /**
     * While paused, executeRequest returns at once, so no callback is attached and the flow path
     * never reaches the delegate.
     */
    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    /**
     * Builds a fresh event rather than changing source, and returns source unchanged when either
     * argument or the source's widget is null.
     */
    public WidgetEvent buildMergedRequest(WidgetEvent source, Task libRequest) {
        if (source == null || libRequest == null) {
            return source;
        }

        WidgetEvent dst = new WidgetEvent();
        Widget widget = source.getWidget();
        if (widget == null) {
            return source;
        }
        dst.setEventType(source.getEventType());

        final Step request = libRequest.getCurrentStep();
        // buildRequestJson also sets dst's widget, but only when the step is non-null.
        final JSONObject builtRequest = buildRequestJson(widget, dst, request);

        final StepSelector requestSelector = SelectorRegistry.INSTANCE.get(libRequest.getSelectorKey());

        // Only the first entry of each neighbour list is used; for a next list [B, C], only B is
        // attached.
        final List<Step> next = requestSelector.getNext(request, widget.getId(), new HashMap());
        dst.setEvent(builtRequest);

        if (!next.isEmpty()) {
            Step choice = next.get(0);
            // A null first step returns early, which also skips the previous-step lookup below.
            if (choice == null) {
                return dst;
            }
            WidgetEvent nextDst = new WidgetEvent();
            JSONObject preBuiltRequest = buildRequestJson(widget, nextDst, choice);
            nextDst.setEvent(preBuiltRequest);
            nextDst.setWidget(widget);
            dst.setNext(nextDst);
        }
        final List<Step> prev = requestSelector.getPrevious(request, widget.getId(), new HashMap());
        if (!prev.isEmpty()) {
            final Step choice = prev.get(0);
            if (choice == null) {
                return dst;
            }
            final WidgetEvent nextDst = new WidgetEvent();
            final JSONObject preBuiltRequest = buildRequestJson(widget, nextDst, choice);
            nextDst.setEvent(preBuiltRequest);
            nextDst.setWidget(widget);
            dst.setPrevious(nextDst);
        }
        return dst;
    }

    /**
     * Puts "type" first and then every param pair, so a param keyed "type" overrides the step's
     * type; a step of type "slide" with params {speed: "2"} gives {"type":"slide","speed":"2"}. A
     * null step or a JSONException yields an empty object.
     */
    public final JSONObject buildRequestJson(Widget widget, WidgetEvent dst, Step request) {
        try {
            JSONObject jsonObject = new JSONObject();
            if (request == null) {
                return jsonObject;
            }
            Map<String, String> params = request.getParams();
            String type = request.getType();
            dst.setWidget(widget);
            jsonObject.put("type", type);
            if (params != null && !params.isEmpty()) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    jsonObject.put(entry.getKey(), entry.getValue());
                }
            }
            return jsonObject;
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /**
     * Runs from the flow's onReady; it merges the event stored by sendRequest with the Task's
     * current step and its neighbours.
     */
    public final void executeRequest(Task request) {
        if (paused) {
            return;
        }
        RequestDispatcher.RequestTask inst = getTask();
        WidgetEvent mergedRequest = buildMergedRequest(inst.request, request);
        inst.setRequest(mergedRequest);
        // This registration is what lets the Task later call RequestTask.execute and so reach the
        // delegate.
        request.setCallback(inst);
    }

    public void setConfig(JSONObject config) {
        this.config = config;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * For example, "3", "3.1" and "10" pass, and "2.9" fails.
     */
    public boolean isVersionSupported() {
        // the version's major number is compared against 3
        return enabled && version != null && ValueParser.parseInt(version.split("\\.")[0], 0) >= 3 && config != null;
    }

    public final void sendRequest(WidgetEvent request,
                            Listener callback,
                            Tag listener) {
        if (task == null) {
            task = getTask();
        }
        // These are stored before the null-event check, so the task keeps the new values even when
        // no flow is started.
        task.setRequest(request);
        task.setCallback(callback);
        task.setListener(listener);
        final JSONObject requestJson = request.getEvent();
        if (requestJson == null) {
            return;
        }
        // optString gives an empty string when "type" is absent, and that becomes the Task name.
        final String requestType = requestJson.optString("type");
        // The built Task is started immediately, and onReady feeds the ready Task into
        // executeRequest.
        new TaskBuilder(requestType).config(config).listener(new TaskListener() {
            @Override
            public void onReady(Task request) {
                executeRequest(request);
            }
        }).build().start();
    }

    @Override
    public void dispatchAnimation(WidgetEvent request,
                                   Listener callback,
                                   Tag listener) {
        // Falls back to the delegate whenever the check fails, for example when disabled, when the
        // version is "2.9" or when no config has been set.
        if (isVersionSupported()) {
            sendRequest(request, callback, listener);
            return;
        }
        forwardToDelegate(request, callback, listener);
    }

    @Override
    public void dispatchRequest(Widget widget,
                                String fallbackImage,
                                ActionConfig.Action action) {
        // Request dispatch never goes through the flow path; it only passes through to a present
        // delegate.
        if (delegate == null) {
            return;
        }
        delegate.dispatchRequest(widget, fallbackImage, action);
    }
}
