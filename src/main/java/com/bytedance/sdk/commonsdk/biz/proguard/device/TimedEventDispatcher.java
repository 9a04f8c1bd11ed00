/*
 * Singleton that relays timed events, in plain form and in V3 form with JSON params, to every
 * registered Noticeable in insertion order. Like EventDispatcher, it uses double-checked locking
 * for creation and a CopyOnWriteArraySet so listeners may change during dispatch; null listeners
 * are ignored and duplicates are kept once.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.device;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

import com.bytedance.sdk.commonsdk.biz.proguard.report.Noticeable;

public class TimedEventDispatcher implements Noticeable {
    public static volatile TimedEventDispatcher instance;
    public final CopyOnWriteArraySet<Noticeable> listeners = new CopyOnWriteArraySet<>();

    public static TimedEventDispatcher getInstance() {
        if (instance == null) {
            synchronized (TimedEventDispatcher.class) {
                if (instance == null) {
                    instance = new TimedEventDispatcher();
                }
            }
        }
        return instance;
    }

    @Override
    public void onTimedEvent(long time, String event) {
        // An exception thrown by one listener stops delivery to the listeners after it.
        Iterator<Noticeable> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onTimedEvent(time, event);
        }
    }

    @Override
    public void onTimedEventV3(long time, String event, JSONObject params) {
        Iterator<Noticeable> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onTimedEventV3(time, event, params);
        }
    }

    public void addListener(Noticeable listener) {
        if (listener != null) {
            this.listeners.add(listener);
        }
    }

    public void removeListener(Noticeable listener) {
        if (listener != null) {
            this.listeners.remove(listener);
        }
    }
}
