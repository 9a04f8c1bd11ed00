/*
 * Runnable that sets the "_install_started_v2" flag in the install preferences, which
 * InstallStateHelper.isInstallStarted reads back.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.device;

import android.content.Context;

public final class InstallMarkerTask implements Runnable {
    public final Context context;

    public InstallMarkerTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        InstallStateHelper.prefsProvider.get(this.context).edit().putBoolean("_install_started_v2", true).apply();
    }
}
