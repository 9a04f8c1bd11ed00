/*
 * Reports whether installation has started, from a static override or from a flag in a private
 * preferences file that is reached through a lazy provider InstallMarkerTask also writes through.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.device;

import com.bytedance.sdk.commonsdk.biz.proguard.deviceid.LazyValue;
import android.content.Context;
import android.content.SharedPreferences;

public class InstallStateHelper {
    public static boolean forcedInstalled;
    public static LazyValue<SharedPreferences> prefsProvider = new LazyValue<SharedPreferences>() {

        @Override
        public SharedPreferences create(Object... params) {
            // params[0] must be a Context.
            return ((Context) params[0]).getSharedPreferences("ug_install_settings_pref", Context.MODE_PRIVATE);
        }
    };

    /**
     * A null context gives false even when forcedInstalled is set, because that check comes first.
     */
    public static boolean isInstallStarted(Context context) {
        if (context == null) {
            return false;
        }
        if (forcedInstalled) {
            return true;
        }
        return prefsProvider.get(context).getBoolean("_install_started_v2", false);
    }
}
