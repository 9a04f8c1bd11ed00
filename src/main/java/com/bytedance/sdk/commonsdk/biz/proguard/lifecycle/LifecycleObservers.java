/*
 * Static dispatch methods, one per lifecycle event from create through destroy, each taking an
 * observer and an owner. Every body is empty, so a call reaches neither the observer's callbacks
 * nor the owner, and passing a null observer raises no exception. Code that needs an observer's
 * create, start, resume, pause, stop or destroy callback to run must call that callback on the
 * observer itself.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleObservers {

    public static void dispatchCreate(DefaultLifecycleObserver observer,
                                      @NonNull LifecycleOwner owner) {
    }

    public static void dispatchStart(DefaultLifecycleObserver observer,
                                     @NonNull LifecycleOwner owner) {
    }

    public static void dispatchResume(DefaultLifecycleObserver observer,
                                      @NonNull LifecycleOwner owner) {
    }

    public static void dispatchPause(DefaultLifecycleObserver observer,
                                     @NonNull LifecycleOwner owner) {
    }

    public static void dispatchStop(DefaultLifecycleObserver observer,
                                    @NonNull LifecycleOwner owner) {
    }

    public static void dispatchDestroy(DefaultLifecycleObserver observer,
                                       @NonNull LifecycleOwner owner) {
    }
}
