/*
 * Delivers named events to listeners on its own thread. The constructor starts the thread, run
 * prepares a Looper and creates mHandler, and post sends each event to that handler so deliver
 * runs on this thread. Before mHandler exists, post calls deliver directly on the caller's thread.
 * dispatch and dispatchLazy drop events that have no listeners. Listener lists are
 * CopyOnWriteArrayLists in a ConcurrentHashMap, changed only inside the synchronized add and
 * remove methods.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.logger;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventDispatcher extends Thread implements Handler.Callback {
    public static final int MSG_EVENT = 1;

    public Handler mHandler;
    /**
     * Creates the single shared dispatcher, and so starts its thread, on the first get.
     */
    public static LazyValue<EventDispatcher> instanceHolder = new LazyValue<EventDispatcher>() {
        @Override
        public EventDispatcher create(Object... params) {
            return new EventDispatcher();
        }
    };

    public final Map<String, List<Listener>> mListeners = new ConcurrentHashMap<>();

    public EventDispatcher() {
        start();
    }

    /**
     * The provider is called only when the event has listeners, so unwanted data is never built.
     */
    public void dispatchLazy(String event, Provider2 provider) {
        if (TextUtils.isEmpty(event) || !mListeners.containsKey(event)) {
            return;
        }
        if (provider == null) {
            return;
        }
        Object data = provider.get();
        post(new Event(event, data));
    }

    public void dispatch(String event, Object data) {
        if (TextUtils.isEmpty(event) || !mListeners.containsKey(event)) {
            return;
        }
        post(new Event(event, data));
    }

    public final void post(Event event) {
        final Handler handler = mHandler;
        if (handler != null) {
            handler.sendMessage(handler.obtainMessage(MSG_EVENT, event));
        } else {
            deliver(event);
        }
    }

    /**
     * For JSONObject data, each listener gets its own object parsed from the text form, so one
     * listener's edits do not reach the next. Local ids from the upload event and a clone of the
     * response bytes from the request-end event are taken first and put back into each copy; all
     * copies share that one set and that one clone.
     */
    public final void deliver(Event event) {
        List<Listener> listeners = mListeners.get(event.name);
        if (listeners == null) {
            return;
        }
        Set localEventIds = new HashSet();
        byte[] responseBytes = null;
        try {
            if (("applog_event_upload_eid".equals(event.name)) && ((event.data instanceof JSONObject)) && (((JSONObject) event.data).has("$$EVENT_LOCAL_IDS"))) {
                Object eventIdObj = ((JSONObject) event.data).opt("$$EVENT_LOCAL_IDS");
                if ((eventIdObj instanceof Collection)) {
                    localEventIds.addAll((Collection) eventIdObj);
                }
            } else if (("applog_do_request_end".equals(event.name)) && ((event.data instanceof JSONObject)) && (((JSONObject) event.data).has("responseByte"))) {
                Object responseBytesObj = ((JSONObject) event.data).opt("responseByte");
                if ((responseBytesObj instanceof byte[])) {
                    responseBytes = ((byte[]) ((byte[]) responseBytesObj).clone());
                }
            }
            for (Listener listener : listeners) {
                if ((event.data instanceof JSONObject)) {
                    try {
                        JSONObject params = new JSONObject(event.data.toString());
                        if (!localEventIds.isEmpty()) {
                            params.put("$$EVENT_LOCAL_IDS", localEventIds);
                        }
                        if (responseBytes != null) {
                            params.put("responseByte", responseBytes);
                        }
                        listener.onEvent(params);
                    } catch (JSONException e) {
                        // If the text does not parse back, the listener gets the original object.
                        listener.onEvent(event.data);
                    }
                } else {
                    listener.onEvent(event.data);
                }
            }
        } catch (Throwable t) {
            // A throwable from any listener stops delivery to the remaining ones.
            t.printStackTrace();
        }
    }

    /**
     * Adding the same listener twice puts it in the list twice, so it is called once per add.
     */
    synchronized public void addListener(String event, Listener listener) {
        List<Listener> listeners = mListeners.get(event);
        if (listeners == null ) {
            listeners = new CopyOnWriteArrayList<>();
        }
        listeners.add(listener);
        mListeners.put(event, listeners);
    }

    synchronized public void removeListener(String event, Listener listener) {
        List<Listener> listeners = mListeners.get(event);
        if (listeners == null || !listeners.contains(listener)) {
            return;
        }
        listeners.remove(listener);
        // An emptied list drops the event key, so dispatch stops posting that event.
        if (listeners.size() == 0) {
            mListeners.remove(event);
        } else {
            mListeners.put(event, listeners);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == MSG_EVENT) {
            deliver((Event) msg.obj);
        }
        // Every message counts as handled, including unknown codes.
        return true;
    }

    @Override
    public void run() {
        // super.run does nothing here because no Runnable was given; Looper.loop then keeps
        // processing messages until the looper quits.
        super.run();
        Looper.prepare();
        mHandler = new Handler(this);
        Looper.loop();
    }
    public static class Event {
        public String name;
        public Object data;
        public Event(String name, Object data) {
            this.name = name;
            this.data = data;
        }
    }

    public interface Listener {
        void onEvent(Object data);
    }

    public interface Provider2 {
        Object get();
    }
}
