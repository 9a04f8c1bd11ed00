/*
 * Keeps the listener lists for each crash type, plus separate lists for OOM and crash-info
 * callbacks. Each list is a CopyOnWriteArrayList, so a caller can iterate a list from a getter
 * while other threads add or remove entries. The getters return the live lists, so changes made
 * through them affect the registry. Only addCrashInfoCallback filters out duplicates.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.storage;

import androidx.annotation.NonNull;

import com.ralnevan.insight.CrashInfoCallback;
import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.ICrashCallback;
import com.ralnevan.insight.IOOMCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CrashCallbackRegistry {
    /**
     * Each list holds callbacks to run for one crash type; the ALL registration puts the same
     * callback into several lists.
     */
    public final List<ICrashCallback> launchCallbacks = new CopyOnWriteArrayList<>();
    public final List<ICrashCallback> javaCallbacks = new CopyOnWriteArrayList<>();
    public final List<ICrashCallback> nativeCallbacks = new CopyOnWriteArrayList<>();
    public final List<ICrashCallback> anrCallbacks = new CopyOnWriteArrayList<>();
    public final List<IOOMCallback> oomCallbacks = new CopyOnWriteArrayList<>();
    public final List<CrashInfoCallback> crashInfoCallbacks = new CopyOnWriteArrayList<>();

    @NonNull
    public List<ICrashCallback> getNativeCallbacks() {
        return nativeCallbacks;
    }

    @NonNull
    public List<IOOMCallback> getOomCallbacks() {
        return oomCallbacks;
    }

    public void addCrashInfoCallback(CrashInfoCallback callback) {
        // Duplicates are filtered only here; a crash or OOM callback added twice appears twice in
        // its list.
        if (!crashInfoCallbacks.contains(callback)) {
            crashInfoCallbacks.add(callback);
        }
    }

    public void addCallback(ICrashCallback callback, CrashType type) {
        switch (type) {
            // There is no break, so ALL falls through into ANR and registers the callback in the
            // launch, Java, native and ANR lists.
            case ALL:
                launchCallbacks.add(callback);
                javaCallbacks.add(callback);
                nativeCallbacks.add(callback);
            case ANR:
                anrCallbacks.add(callback);
                break;
            case JAVA:
                javaCallbacks.add(callback);
                break;
            case NATIVE:
                nativeCallbacks.add(callback);
                break;
            case LAUNCH:
                launchCallbacks.add(callback);
                break;
        }
    }

    public void addOomCallback(IOOMCallback callback) {
        oomCallbacks.add(callback);
    }

    public void removeCallback(ICrashCallback callback, CrashType type) {
        switch (type) {
            // Mirrors addCallback: ALL falls through and removes one occurrence from each of the
            // four lists, since List.remove drops only the first match.
            case ALL:
                launchCallbacks.remove(callback);
                javaCallbacks.remove(callback);
                nativeCallbacks.remove(callback);
            case ANR:
                anrCallbacks.remove(callback);
                break;
            case JAVA:
                javaCallbacks.remove(callback);
                break;
            case NATIVE:
                nativeCallbacks.remove(callback);
                break;
            case LAUNCH:
                launchCallbacks.remove(callback);
                break;
        }
    }

    @NonNull
    public List<ICrashCallback> getLaunchCallbacks() {
        return launchCallbacks;
    }

    public void removeOomCallback(IOOMCallback callback) {
        oomCallbacks.remove(callback);
    }

    @NonNull
    public List<ICrashCallback> getJavaCallbacks() {
        return javaCallbacks;
    }

    @NonNull
    public List<ICrashCallback> getAnrCallbacks() {
        return anrCallbacks;
    }

    @NonNull
    public List<CrashInfoCallback> getCrashInfoCallbacks() {
        return crashInfoCallbacks;
    }
}
