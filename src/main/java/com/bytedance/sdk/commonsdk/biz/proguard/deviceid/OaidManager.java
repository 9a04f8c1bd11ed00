/*
 * Static entry point for the device id: getOaid fetches a per-process instance of a separate
 * OaidManager class, built lazily from the first Context passed, and returns its oaidExtras map.
 * When that instance reports support, getOaid starts a query and, if the map is still null, waits
 * up to 100 ms to acquire the instance's lock before reading the map. Reporters live in a
 * copy-on-write list, so registering or unregistering from any thread needs no extra locking.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.deviceid;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.bytedance.sdk.commonsdk.biz.proguard.report.Reporter;
import com.bytedance.sdk.commonsdk.biz.proguard.prefs.StringPrefs;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class OaidManager {

    public static final String TAG = OaidManager.class.getSimpleName() + "#";

    public static final List<Reporter> reporters = new CopyOnWriteArrayList<>();


    /**
     * 按 Context 延迟创建的单例
     */
    public static LazyValue<com.bytedance.sdk.commonsdk.biz.proguard.duration.OaidManager> instanceCache = new LazyValue<com.bytedance.sdk.commonsdk.biz.proguard.duration.OaidManager>() {
        @Override
        public com.bytedance.sdk.commonsdk.biz.proguard.duration.OaidManager create(Object... params) {
            // Only the Context from the first get call is used; later contexts are ignored once
            // the instance exists.
            return new com.bytedance.sdk.commonsdk.biz.proguard.duration.OaidManager((Context) params[0]);
        }
    };

    /**
     * 读取缓存-oaid 缓存
     */
    @WorkerThread
    public static String readCachedId(SharedPreferences prefs) {
        SystemClock.elapsedRealtime();
        String result = OaidCache.INSTANCE.readId(prefs);
        SystemClock.elapsedRealtime();
        return result;
    }


    /**
     * 解析id
     */
    @AnyThread
    @Nullable
    public static String parseId(@Nullable JSONObject json) {
        // optString with a null fallback returns null for a missing key, so callers get null both
        // for a null object and for an absent id.
        return json != null ? json.optString("id", null) : null;
    }


    @Nullable
    @WorkerThread
    public static Map getOaid(@NonNull Context context) {
        SystemClock.elapsedRealtime();
        Map record = null;
        com.bytedance.sdk.commonsdk.biz.proguard.duration.OaidManager instance = instanceCache.get(context);
        // An unsupported instance leaves record null, so null is returned without starting a
        // query.
        if (instance.supported) {
            instance.startQuery();
            // The lock wait happens only while no map is present; an existing map is returned at
            // once.
            if (instance.oaidExtras == null) {
                SystemClock.elapsedRealtime();
                boolean next = false;
                // 尝试获取锁(最多等待 100ms)后立即释放
                try {
                    // Waits up to 100 ms for the current holder of the lock to release it, then
                    // releases it at once before oaidExtras is read again.
                    next = instance.lock.tryLock(100L, TimeUnit.MILLISECONDS);
                    SystemClock.elapsedRealtime();
                } catch (InterruptedException ignore) {
                    // An interrupt ends the wait early and the map is read as it stands.
                    ignore.printStackTrace();
                } finally {
                    // The lock is released only when tryLock acquired it, since a timeout or
                    // interrupt leaves it unheld.
                    if (next) {
                        instance.lock.unlock();
                    }
                }
            }
            StringPrefs.startBuilder("Oaid#getOaid return apiMap=").append(instance.oaidExtras);
            // Still null if the query has not filled the map within the wait.
            record = instance.oaidExtras;
        }
        SystemClock.elapsedRealtime();
        return record;
    }


    /**
     * Duplicates are kept: a reporter registered twice is held twice, and each unregister call
     * removes one occurrence.
     */
    public static void register(Reporter prefs) {
        reporters.add(prefs);
    }


    @AnyThread
    public static void unregister(@Nullable Reporter prefs) {
        reporters.remove(prefs);
    }
}
