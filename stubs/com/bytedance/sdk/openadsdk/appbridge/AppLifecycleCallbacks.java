package com.bytedance.sdk.openadsdk.appbridge;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/* Plain stand-in for an internal type of the ad platform SDK (vendor, not in the tree): only what the bridge layer names. */
public class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public interface AppStateListener {
        void onResume();

        void onPause();
    }

    private AppStateListener listener;

    public void registerStateListener(AppStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (listener != null) listener.onResume();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (listener != null) listener.onPause();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
