/*
 * Fetches an advertising identifier on a background thread and publishes it to listeners.
 * startQuery starts one worker per instance; the worker, under the lock, restores the last
 * persisted OaidModel into the static oaid and oaidExtras, asks the provider for a fresh value and
 * persists a new model when one comes back. The static oaid, oaidExtras, oaidListener and
 * observers are shared by all instances. After the lock is released, every observer registered at
 * that moment and the oaidListener get the current values, and observers added later get them
 * replayed when they register.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.duration;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.AnyThread;
import androidx.annotation.Nullable;

import com.bytedance.applog.IOaidObserver;
import com.bytedance.bdtracker.OooO00o$OooO0O0;
import com.bytedance.sdk.commonsdk.biz.proguard.logger.Logger2;
import com.bytedance.sdk.commonsdk.biz.proguard.oaid.OaidProvider;
import com.bytedance.sdk.commonsdk.biz.proguard.oaid.OaidProviders;
import com.bytedance.sdk.commonsdk.biz.proguard.oaidimpl.TimedOaidProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONObject;

public final class OaidManager {
    public static final String tag = OaidManager.class.getSimpleName() + "#";

    public static final String tagName = tag;

    /**
     * Receives oaidExtras after each initOaid and when an observer is added while extras exist; it
     * is cast to OooO00o$OooO0O0 before the call.
     */
    public static OaidListener oaidListener;

    /**
     * Guarded by synchronizing on the list itself; readers take a snapshot through getObservers
     * instead of iterating it directly.
     */
    public static final List<IOaidObserver> observers = new ArrayList<>();

    public final Context context;

    public final OaidStore oaidStore;

    public final boolean supported;

    public final ReentrantLock lock = new ReentrantLock();

    public final OaidProvider provider;

    /**
     * Flips to true on the first startQuery, so later calls on the same instance start no second
     * thread.
     */
    public final AtomicBoolean queryStarted = new AtomicBoolean(false);

    public static Map<String, String> oaidExtras = null;

    public static String oaid = null; // Init: null

    /**
     * Set only when the provider returns a TimedOaidResult; otherwise it keeps its previous value
     * and is still written into the saved model.
     */
    public Long timestamp = null;

    public OaidManager(Context context) {
        this.context = context.getApplicationContext();
        provider = OaidProviders.getProvider(context);
        if (null != provider) supported = provider.isSupported(context);
        else supported = false;

        oaidStore = new OaidStore(context);
    }

    /**
     * Replays the identifier already known to the new observer only, so late registrants do not
     * wait for the next query.
     */
    @AnyThread
    public static void addObserver(@Nullable IOaidObserver observer) {
        synchronized (observers) {
            observers.add(observer);
        }

        if (null != oaid)
            notifyObservers(new IOaidObserver.Oaid(oaid), new Object[]{observer});

        if (null != oaidExtras && null != oaidListener)
            ((OooO00o$OooO0O0) oaidListener).onOaidExtras(oaidExtras);
    }

    public static void removeObserver(IOaidObserver observer) {
        synchronized (observers) {
            observers.remove(observer);
        }
    }

    /**
     * Return value may be {@code null}
     */
    public static Object[] getObservers() {
        // ArrayList.toArray returns a new array, so callbacks iterate a snapshot and may add or
        // remove observers without disturbing the loop; an empty list yields null, which
        // notifyObservers treats as nothing to do.
        synchronized (observers) {
            return observers.size() > 0 ? observers.toArray() : null;
        }
    }

    public static void notifyObservers(@Nullable IOaidObserver.Oaid oaid, Object[] os) {
        // The wrapper built by callers is never null, so in practice this returns early only when
        // getObservers found no observers.
        if (null == oaid || null == os) return;

        for (Object o : os) {
            ((IOaidObserver) o).onOaidLoaded(oaid);
        }
    }

    public void startQuery() {
        if (queryStarted.compareAndSet(false, true)) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    runInit(OaidManager.this);
                }
            };

            String threadName = TextUtils.isEmpty(tagName + "-query") ? "TrackerDr" : tagName + "-query";
            // The thread name is always tag plus "-query", because that string is never empty.
            runnable = new NamedRunnable(runnable, threadName);
            new Thread(runnable, threadName).start();
        }
    }

    public static void runInit(OaidManager manager) {
        manager.initOaid();
    }

    public final void initOaid() {
        Logger2.getInstance().logWithCode(1, "Oaid#initOaid");

        try {
            lock.lock();
            Logger2.getInstance().logWithCode(1, "Oaid#initOaid exec");

            OaidModel oaidModel = null;
            // The persisted value is published first, so observers still get the last known
            // identifier if the provider call returns nothing.
            OaidModel stored = oaidStore.load();
            Logger2.getInstance().logWithCode(1, "Oaid#initOaid fetch={}", stored);
            if (null != stored) {
                oaid = stored.oaid;
                oaidExtras = stored.toExtras();
            }

            // elapsedRealtime is monotonic, so the measured duration of the provider call is
            // unaffected by wall-clock changes.
            long previous = SystemClock.elapsedRealtime();

            // This local shadows the static field, which is why the field is written as
            // OaidManager.oaid below.
            String oaid = null;
            Boolean limitAdTracking = null;
            if (null != provider) {
                OaidProvider.OaidResult result = provider.getOaid(context);
                if (null != result) {
                    oaid = result.oaid;
                    limitAdTracking = result.limitAdTracking;
                    if (result instanceof TimedOaidProvider.TimedOaidResult) {
                        timestamp = ((TimedOaidProvider.TimedOaidResult) result).timestamp;
                    }
                }
            }

            Pair<String, Boolean> pair = new Pair<>(oaid, limitAdTracking);
            long duration = SystemClock.elapsedRealtime() - previous;

            if (null != pair.first) {
                String id = null;
                int index = -1;
                // Reuses the stored request id and bumps its counter: a stored index of 3 gives 4,
                // while no stored model gives -1, which is then raised to 1.
                if (null != stored) {
                    id = stored.requestId;
                    index = stored.index + 1;
                }

                if (TextUtils.isEmpty(id)) id = UUID.randomUUID().toString();
                if (index <= 0) index = 1;

                oaidModel = new OaidModel(pair.first, id, pair.second,
                        duration, System.currentTimeMillis(), index, timestamp);

                oaidStore.save(oaidModel);
            }

            if (null != oaidModel) {
                OaidManager.oaid = oaidModel.oaid;
                oaidExtras = oaidModel.toExtras();
            }

            Logger2.getInstance().logWithCode(1, "Oaid#initOaid oaidModel={}", oaidModel);
        } finally {
            // Unlocking before the callbacks keeps observer code from running while the lock is
            // held.
            lock.unlock();

            // The local oaid is out of scope here, so this passes the static field, which may
            // still be null if nothing was stored or fetched.
            notifyObservers(new IOaidObserver.Oaid(oaid), getObservers());

            if (null != oaidListener) ((OooO00o$OooO0O0) oaidListener).onOaidExtras(oaidExtras);
        }
    }

    public static void putJson(JSONObject o, String key, Object value) {
        // Empty keys and null values are skipped, and any failure from put is logged rather than
        // thrown.
        if (TextUtils.isEmpty(key) || null == value) return;
        try {
            o.put(key, value);
        } catch (Throwable throwable) {
            Logger2.getInstance().logWithException(1, "JSON put failed", throwable);
        }
    }

    public static <K, V> void putIfNotNull(Map<K, V> m, K k, V v) {
        if (null == k || null == v) return;
        m.put(k, v);
    }
}
