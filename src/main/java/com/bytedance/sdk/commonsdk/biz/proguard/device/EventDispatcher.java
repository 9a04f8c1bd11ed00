/*
 * Lazily created process-wide singleton that fans each event callback out to every registered
 * EventCallback, itself acting as one so it fits wherever a single callback is expected. Listeners
 * live in a CopyOnWriteArraySet, so adding or removing during dispatch is allowed, a running
 * dispatch keeps the snapshot it started with, and a listener added twice is stored once.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.device;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

import com.bytedance.sdk.commonsdk.biz.proguard.analytics.EventCallback;

public class EventDispatcher implements EventCallback {
    public static volatile EventDispatcher instance;
    public final CopyOnWriteArraySet<EventCallback> listeners = new CopyOnWriteArraySet<>();

    /**
     * Double-checked locking on the volatile field ensures only one instance is built, even under
     * concurrent first calls.
     */
    public static EventDispatcher getInstance() {
        if (instance == null) {
            synchronized (EventDispatcher.class) {
                if (instance == null) {
                    instance = new EventDispatcher();
                }
            }
        }
        return instance;
    }

    @Override
    public void onEvent(@NonNull String category, @NonNull String tag, String label, long value, long extValue, String extJson) {
        Iterator<EventCallback> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onEvent(category, tag, label, value, extValue, extJson);
        }
    }

    @Override
    public void onEventV3(@NonNull String event, @Nullable JSONObject params) {
        Iterator<EventCallback> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onEventV3(event, params);
        }
    }

    public void addListener(EventCallback listener) {
        if (listener != null) {
            this.listeners.add(listener);
        }
    }

    public void removeListener(EventCallback listener) {
        if (listener != null) {
            this.listeners.remove(listener);
        }
    }
}
