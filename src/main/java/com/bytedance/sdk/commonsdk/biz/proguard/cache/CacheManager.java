/*
 * Keeps one shared cache manager that maps types to CacheItems and holds a bounded queue of
 * CacheRecords. The constructor starts a worker that shares the queue and the shutdown flag.
 * enqueue adds records under the queue lock and wakes the worker.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.cache;

import android.content.Context;

import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CacheManager {
    public static CacheManager instance;
    public final Map<String, CacheItem> items;
    public final Context appContext;
    public final LinkedList<CacheRecord> queue;
    public final LogSender worker;
    public final AtomicBoolean shutdown = new AtomicBoolean(false);

    /**
     * The application context is kept, not the caller's context, so the singleton does not hold a
     * shorter-lived context.
     */
    public CacheManager(Context context) {
        this.appContext = context.getApplicationContext();
        this.queue = new LinkedList<>();
        this.items = new ConcurrentHashMap<>();
        this.worker = new LogSender(this.appContext, this, this.queue, this.shutdown);
        this.worker.start();
    }

    /**
     * Double-checked creation: the second null check inside the lock stops two callers from each
     * building a manager.
     */
    public static CacheManager getInstance(Context appContext) {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager(appContext);
                }
            }
        }

        return instance;
    }

    public static void reportKey(String s) {
    }

    public static void reportPair(String s, String e) {
    }

    public Map<String, CacheItem> getItems() {
        return this.items;
    }

    /**
     * Null items are ignored, as is any call after shutdown; a repeated type replaces the earlier
     * entry.
     */
    public void register(String type, CacheItem item) {
        if (!this.isShutdown() && item != null) {
            this.items.put(type, item);
        }

    }

    /**
     * Returns false for empty or null data, an unregistered type, or shutdown.
     */
    public boolean enqueue(String type, byte[] data) {
        if (!this.isShutdown() && data != null && data.length > 0) {
            CacheItem item = this.getItem(type);
            if (item == null) {
                return false;
            } else {
                synchronized (this.queue) {
                    // Checked again under the lock, so a shutdown that happens after the first
                    // check still stops the add.
                    if (this.shutdown.get()) {
                        return false;
                    }

                    // When 2000 records are already waiting, the oldest one is dropped first, so
                    // the size stays at 2000.
                    if (this.queue.size() >= 2000) {
                        this.queue.poll();
                    }

                    boolean result = this.queue.add(new CacheRecord(type, data));
                    this.worker.wakeUp();
                    return result;
                }
            }
        } else {
            return false;
        }
    }

    public CacheItem getItem(String type) {
        return this.items.get(type);
    }

    public boolean isShutdown() {
        return this.shutdown.get();
    }
}
