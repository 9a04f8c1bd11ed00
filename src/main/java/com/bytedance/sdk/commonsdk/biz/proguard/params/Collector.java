/*
 * Registers at most one receiver per process for SIM state changes, attached to the application
 * context so it outlives the calling component. Each broadcast clears both static CarrierParam
 * fields.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.params;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Watches the SIM: when it changes, the carrier cached by {@link CarrierParam} is dropped so the
 * next header reads it again.
 */
public class Collector extends BroadcastReceiver {
    private static Collector registered;

    public static synchronized void collect(Context context) {
        // Synchronized on the class; every call after the first is a no-op.
        if (registered == null) {
            registered = new Collector();
            context.getApplicationContext().registerReceiver(registered, new IntentFilter("android.intent.action.SIM_STATE_CHANGED"));
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        CarrierParam.carrierName = null;
        CarrierParam.mccMnc = null;
    }
}
