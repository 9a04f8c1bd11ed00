/*
 * Acts as one process-wide Bridge that answers integer-coded calls. Some codes return the
 * singleton or the application context. One code registers an EventListener that the shared
 * lifecycle-callbacks object notifies on resume and pause. The rest are relayed to Callers handed
 * out by a CallerProvider set through setCardSender, so the relay codes return null until that
 * provider exists. Codes outside the switch also return null.
 */
package com.bytedance.sdk.openadsdk.appbridge;

import android.app.Application;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.Caller;
import com.bykv.vk.openvk.api.proto.EventListener;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.TTAppContextHolder;

public final class AppBridge implements Bridge {
    /**
     * Declared volatile so the double-checked locking in getInstance publishes a fully built
     * object to other threads.
     */
    private volatile static AppBridge instance;
    private AppLifecycleCallbacks lifecycleCallbacks;
    private CallerProvider cardSender;

    private AppBridge() {
        lifecycleCallbacks = new AppLifecycleCallbacks();
    }

    public static AppBridge getInstance() {
        if (instance == null) {
            synchronized (AppBridge.class) {
                // Checked again under the lock so two threads that both saw null don't each build
                // an instance.
                if (instance == null) {
                    instance = new AppBridge();
                }
            }
        }
        return instance;
    }

    @Override
    public <T> T call(int type, ValueSet args, Class<T> valueType) {
        T result = null;
        switch (type) {
            case 2:
                result = (T) AppBridge.getInstance();
                break;
            case 3:
                result = (T) TTAppContextHolder.getContext();
                break;
            case 9:
                Object obj = args.objectValue(0, Object.class);
                // Anything other than an EventListener in slot 0 is silently ignored.
                if (obj instanceof EventListener) {
                    registerEventListener((EventListener) obj);
                }

                break;
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                // all of these are forwarded to the caller registered for type 4
                if (cardSender != null) {
                    Caller caller = cardSender.getCaller(4);
                    if (caller != null) {
                        // The forwarded result is returned as is, bypassing the local result
                        // variable.
                        return caller.call(type, args, valueType);
                    }
                }
                break;
            case 10:
                if (cardSender == null) {
                    break;
                }
                // Slot 0 picks the Caller; a value of 4 returns the same Caller the relay cases
                // use.
                int cardType = args.intValue(0);
                result = (T) cardSender.getCaller(cardType);
                break;
        }

        return result;
    }

    public Application.ActivityLifecycleCallbacks getLifecycleCallbacks() {
        return lifecycleCallbacks;
    }

    @Override
    public ValueSet values() {
        ValueSet valueSet = ValueSetBuilder.create()
                .putInt(10000, 5)
                .build();
        return valueSet;
    }

    public void setCardSender(CallerProvider cardSender) {
        this.cardSender = cardSender;
    }

    private void registerEventListener(final EventListener eventListener) {
        // A new wrapper is built on every call, so this method does nothing to collapse repeat
        // registrations.
        lifecycleCallbacks.registerStateListener(new AppLifecycleCallbacks.AppStateListener() {
            @Override
            public void onResume() {
                eventListener.onEvent(1, null);
            }

            @Override
            public void onPause() {
                eventListener.onEvent(0, null);
            }
        });
    }
}
